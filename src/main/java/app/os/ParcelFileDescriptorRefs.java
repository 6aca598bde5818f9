/*
 * Keeps only the ParcelFileDescriptor class as a constant, with no field or method reflectors.
 */
package app.os;

import android.os.ParcelFileDescriptor;

public class ParcelFileDescriptorRefs {
    public static final Class targetClass = ParcelFileDescriptor.class;

}
