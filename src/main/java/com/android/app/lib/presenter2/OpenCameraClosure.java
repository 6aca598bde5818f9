/*
 * Holds the presenter and join point that openCamera packs into its state, so the permission
 * aspect's proceed can run LocalPicturePresenter.takePicture.
 */
package com.android.app.lib.presenter2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OpenCameraClosure extends AroundClosure {
           public OpenCameraClosure(Object[] args) {
                super(args);
            }

            @Override
            public Object run(Object[] args) {
                Object[] state = this.state;
        LocalPicturePresenter.takePicture((LocalPicturePresenter) state[0], (JoinPoint) state[1]);
        return null;
        }
        }
