package reflect.classloader;

import reflect.core.FieldRef;

@SuppressWarnings("unused")
public final class ThreadGroupReflect {

    public static final Class threadGroupClass = ThreadGroup.class;

    public static final FieldRef ngroupsField = new FieldRef<Object>()
            .inClass(threadGroupClass)
            .named("ngroups");

    public static final FieldRef groupsField = new FieldRef<Object>()
            .inClass(threadGroupClass)
            .named("groups");

    // second handle on the same "groups" field

    public static final FieldRef groupsCopyField = new FieldRef<Object>()
            .inClass(threadGroupClass)
            .named("groups");

    // ThreadGroup parent

    public static final FieldRef parentField = new FieldRef<Object>()
            .inClass(threadGroupClass)
            .named("parent");
    
}
