/*
 * A mutable node for one file or directory, keyed elsewhere by absolute path: whether it already
 * existed when recorded, its DocumentFile handle, name, path, child nodes, and whether a stream
 * was opened on it for writing.
 */
package com.android.app.lib.document;

import androidx.documentfile.provider.DocumentFile;

import java.util.HashMap;

public class DocumentEntry {
    public boolean exists;
    public boolean isDirectory;
    public String name, path;
    public DocumentFile file;
    public HashMap<String, DocumentEntry> children = new HashMap<>();
    public boolean written;

    public DocumentEntry(boolean exists, boolean isDirectory, DocumentFile file, String name, String path) {
        this.exists = exists;
        this.isDirectory = isDirectory;
        this.file = file;
        this.name = name;
        this.path = path;
    }

    @Override
    public String toString() {
        return "" + path;
    }
}
