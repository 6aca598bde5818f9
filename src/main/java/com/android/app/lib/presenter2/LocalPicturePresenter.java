/*
 * Drives a local photo picker. onCreate reads the launch options and an optional remote listener,
 * onPageChanged lists device images from MediaStore, and the selection helpers keep an ordered
 * list of chosen paths capped by maxCount. openCamera routes through PermissionAspect, whose
 * proceed runs takePicture via OpenCameraClosure. The capture returns through onActivityResult
 * with request code 8 and is appended to the model. submit sends the chosen paths to the remote
 * listener and closes the activity.
 */
package com.android.app.lib.presenter2;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;

import com.android.app.config.Permission;
import com.android.app.aspect.PermissionAspect;
import com.android.app.lib.AppResources;
import com.android.app.lib.aidl.photo.PhotoSelectListener;
import com.android.app.lib.model2.LocalPhotoBean;
import com.android.app.lib.model2.StringListBean;
import com.android.app.lib.presenter.RecyclePagerPresenter;
import com.android.app.lib.provider.BaseProvider;
import com.android.app.lib.util.AppUtils;
import com.android.app.lib.util.DateFormatter;
import com.android.app.lib.util.FileHelper;
import com.android.app.lib.view.item.ItemListView;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LocalPicturePresenter extends RecyclePagerPresenter<ItemListView, LocalPhotoBean> implements PhotoSelectListener {

    public static final String CAMERA_TAG = "picture_camera";
    /**
     * Static join-point data built once in the static initializer and shared by every openCamera
     * call.
     */
    private static JoinPoint.StaticPart openCameraStaticPart;
    /**
     * Cached Permission annotation of openCamera, filled lazily on the first call.
     */
    private static Annotation openCameraAnnotation;
    protected PhotoSelectListener pictureCallback;
    protected StringListBean config;
    /**
     * Set by takePicture before the camera starts and read back in onActivityResult to build the
     * new item.
     */
    protected File cameraFile = null;

    private ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Default cap, replaced in onCreate by the launch options' count; a count of 1 switches to
     * single mode.
     */
    private int maxCount = 3;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LocalPicturePresenter.java", LocalPicturePresenter.class);
        openCameraStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "openCamera", "com.android.app.lib.presenter.settings.LocalPicturePresenter",
                        "", "", "", "void"), 115);
    }

    public LocalPicturePresenter() {
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // The state extra must be a StringListBean or this cast fails, and its items seed the
        // current selection.
        StringListBean options = (StringListBean) (this.state.extra);
        this.config = options;
        maxCount = options.count;
        selectedPaths.addAll(options.items);
        // Without a token no listener is bound and pictureCallback stays null.
        if (this.state.token != null) {
            pictureCallback = PhotoSelectListener.Stub.asInterface(this.state.token);
        }
    }

    public ArrayList<String> getSelectedPaths() {
        return selectedPaths;
    }

    public boolean isSingleMode() {
        return maxCount == 1;
    }

    public boolean isFull() {
        // Uses >= so a selection preloaded with more items than the cap also counts as full.
        return selectedPaths.size() >= maxCount;
    }

    public boolean hasPath(String path) {
        return selectedPaths.contains(path);
    }

    public void removePath(String path) {
        selectedPaths.remove(path);
    }

    public void addPath(String path) {
        selectedPaths.add(path);
    }

    public int indexOfPath(String path) {
        return selectedPaths.indexOf(path);
    }

    @Override
    public String getTitle() {
        if (maxCount == 1) {
            return super.getTitle();
        } else {
            // With a cap of 3 and two paths chosen, a base title of "Photos" becomes
            // "Photos(2/3)".
            return super.getTitle() + "(" + selectedPaths.size() + "/" + String.valueOf(maxCount) + ")" ;
        }

    }

    @Override
    protected void onPageChanged(int index) {
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Every external image row, with all columns, newest modification time first.
        Cursor c = activity.getContentResolver().query(uri, null, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");

        List<LocalPhotoBean> fileBeanList = new ArrayList<>();
        while (c != null && c.moveToNext()) {
            // 查询出所有图片
            LocalPhotoBean info = new LocalPhotoBean();
            info.type = 0;
            String id = BaseProvider.getString(c, MediaStore.Images.Media._ID);
            info.uriStr = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(id).build().toString();
            info.filePath = BaseProvider.getString(c, MediaStore.Images.Media.DATA);
            fileBeanList.add(info);
        }
        LocalPhotoBean info = new LocalPhotoBean();
        info.type = 1;
        // A type 1 entry with no uri or path is always placed at index 0, ahead of the images,
        // even when the query returns nothing.
        fileBeanList.add(0, info);
        // Results are dropped if the activity is already finishing, so onSuccess never updates a
        // closing screen.
        if (activity.isFinishing()) return;
        onSuccess(fileBeanList);
    }

    // Body of the camera action, run by PermissionAspect through OpenCameraClosure.
    static final void takePicture(LocalPicturePresenter presenter, JoinPoint joinPoint) {
        presenter.cameraFile = FileHelper.getPictureFile(presenter.activity, CAMERA_TAG,
                DateFormatter.getInstance().formatDateTime(System.currentTimeMillis()), AppResources.StringRes.toast_sdcard_file_can_not_use);
        // Request code 8 is the value onActivityResult checks to recognise this capture.
        AppUtils.captureImage(presenter.activity, presenter.cameraFile, 8);
    }

    // Opens the camera once the permission aspect lets it proceed.
    // The method name is looked up reflectively below to read its annotation.
    @Permission(needsCamera = true)
    public void openCamera() {
        JoinPoint joinPoint = Factory.makeJP(openCameraStaticPart, this, this);
        PermissionAspect aspect = PermissionAspect.aspectOf();
        Object[] state = {this, joinPoint};
        // The closure carries the presenter and join point so takePicture can be invoked when the
        // aspect proceeds.
        ProceedingJoinPoint proceedingJoinPoint = new OpenCameraClosure(state).linkClosureAndJoinPoint(69648);
        Annotation annotation = openCameraAnnotation;
        if (annotation == null) {
            try {
                // Reflection reads the Permission annotation once; the cached value serves later
                // calls.
                annotation = LocalPicturePresenter.class.getDeclaredMethod("openCamera").getAnnotation(Permission.class);
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(e);
            }
            openCameraAnnotation = annotation;
        }
        // Whether the camera actually opens is decided inside aroundPermission.
        aspect.aroundPermission(proceedingJoinPoint, (Permission) annotation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 8 is handled; cameraFile must have been set by
        // takePicture before this point.
        if (requestCode == 8 && resultCode == Activity.RESULT_OK){
            finishActivity();
            LocalPhotoBean image = new LocalPhotoBean();
            Uri uri = Uri.fromFile(cameraFile);
            image.uriStr = uri.toString();
            image.filePath = cameraFile.getAbsolutePath();
            image.type = 0;
            model.addItem(image);
        }
    }

    //------------- callback mode -----------
    @Override
    public IBinder asBinder() {
        // The listener is implemented for local calls only and exposes no binder.
        return null;
    }

    @Override
    public void onPhotoSelected(List<String> result) {
        try {
            pictureCallback.onPhotoSelected(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.finish();
    }

    //----------- intent mode ---------
    public void submit() {
        onPhotoSelected(selectedPaths);
    }
}
