/*
 * Holds reflection handles for AssetManager: a constructor handle that has resolve() applied
 * during class initialization, and a handle for addAssetPath that takes a single String and is
 * typed to return an Integer.
 */
package reflect.content.res;

import android.content.res.AssetManager;

import app.reflect.core.ConstructorReflector;
import app.reflect.core.MethodReflector;

public final class AssetManagerRef {
    public static final Class assetManagerClass = AssetManager.class;
    public static final ConstructorReflector<AssetManager> assetManagerConstructor = new ConstructorReflector().setTargetClass(assetManagerClass).resolve();
    public static final MethodReflector<Integer> addAssetPathMethod = new MethodReflector().setTargetClass(assetManagerClass).setMethodName("addAssetPath").setParameterTypes(String.class);
}
