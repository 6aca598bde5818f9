/*
 * Gathers reflective handles to fields inside ThreadGroup: ngroups, groups and parent. All are
 * built once when the class loads and are raw FieldReflector instances, so callers must cast
 * whatever values they read. The class itself comes from the platform and needs no lookup by name.
 */
package reflect.classloader;

import app.reflect.core.FieldReflector;

@SuppressWarnings("unused")
public final class ThreadGroupReflect {

    public static final Class threadGroupClass = ThreadGroup.class;

    public static final FieldReflector ngroupsField = new FieldReflector<Object>()
            .setTargetClass(threadGroupClass)
            .setFieldName("ngroups");

    public static final FieldReflector groupsField = new FieldReflector<Object>()
            .setTargetClass(threadGroupClass)
            .setFieldName("groups");

    // second handle on the same "groups" field

    public static final FieldReflector groupsCopyField = new FieldReflector<Object>()
            .setTargetClass(threadGroupClass)
            .setFieldName("groups");

    // ThreadGroup parent

    public static final FieldReflector parentField = new FieldReflector<Object>()
            .setTargetClass(threadGroupClass)
            .setFieldName("parent");
    
}
