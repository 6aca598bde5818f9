/*
 * Returns a DocumentFile for a local path, creating the entry and any missing parent directories
 * when the path does not exist yet.
 */
package com.android.app.lib.document;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;

class DocumentFileCreator {

    public static DocumentFile getOrCreateFile(File file) {
        if (file.exists()) {
            return DocumentFile.fromFile(file);
        }
        return createDocument(file, file.getName(), false);
    }

    public static DocumentFile getOrCreateDirectory(File file) {
        if (file.exists()) {
            return DocumentFile.fromFile(file);
        }
        return createDocument(file, file.getName(), true);
    }

    private static DocumentFile createDocument(File file, String name, boolean isDir) {
        DocumentFile parent;
        // Recursion climbs to the nearest existing ancestor, then creates each missing directory
        // on the way back down.
        if (!file.getParentFile().exists()) {
            parent = createDocument(file.getParentFile(), file.getParentFile().getName(), true);
        } else {
            parent = DocumentFile.fromFile(file.getParentFile());
        }
        return isDir ? parent.createDirectory(name) : parent.createFile("*/*", name);
    }
}
