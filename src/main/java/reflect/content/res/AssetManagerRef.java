package reflect.content.res;

import android.content.res.AssetManager;

import reflect.core.RefConstructor;
import reflect.core.RefMethod;

public final class AssetManagerRef {
    public static final Class assetManagerClass = AssetManager.class;
    public static final RefConstructor<AssetManager> assetManagerConstructor = new RefConstructor().on(assetManagerClass).build();
    public static final RefMethod<Integer> addAssetPathMethod = new RefMethod().on(assetManagerClass).named("addAssetPath").params(String.class);
}
