/*
 * Builds external storage provider URIs whose tree root is a single directory,
 * Android/data/<dirName> or Android/obb/<dirName>, rather than the whole data or obb tree. It
 * fills the caller's path-to-DocumentEntry map from such a tree. ensureScopedDocument, reached
 * from ensureDocumentFile on Android 12L and later, opens the tree's root document and, when it
 * exists, walks it depth first. uriToRelativePath and syncScopedTree cut the same per-directory
 * prefix off document URIs to get storage-relative paths.
 */
package com.android.app.lib.document;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.documentfile.provider.DocumentFile;

import com.android.app.lib.app.LibApplication;

import java.io.File;
import java.net.URLDecoder;
import java.util.HashMap;

public class ScopedStorage extends ExternalStorage {

    public static boolean hasTreePermission(Context context, Uri treeUri) {
        return hasPermissionForPath(context, treeUri.toString());
    }

    /**
     * Example: "/storage/emulated/0/Android/data/pkg" gives
     * ".../tree/primary%3AAndroid%2Fdata%2Fpkg".
     */
    public static Uri treeUriForPath(String path) {
        Uri.Builder builder = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(EXTERNAL_STORAGE_AUTHORITY);
        path = path.replace(rootPath, "");
        path = path.startsWith("/") ? path.substring(1) : path;
        path = encodePrimaryPath(path);
        builder.appendPath(TREE_PATH).appendPath(path);
        return builder.build();
    }

    public static Uri treeUriForFile(File path) {
        return treeUriForPath(path.getAbsolutePath());
    }

    /**
     * Same steps with the document segment instead of the tree segment, e.g.
     * ".../document/primary%3AAndroid%2Fdata%2Fpkg".
     */
    public static Uri documentUriForPath(String path) {
        Uri.Builder builder = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(EXTERNAL_STORAGE_AUTHORITY);
        path = path.replace(rootPath, "");
        path = path.startsWith("/") ? path.substring(1) : path;
        path = encodePrimaryPath(path);
        builder.appendPath(DOCUMENT_PATH).appendPath(path);
        return builder.build();
    }

    public static Uri documentUriForFile(File path) {
        return documentUriForPath(path.getAbsolutePath());
    }

    /**
     * mode becomes the first path segment, normally TREE_PATH or DOCUMENT_PATH.
     */
    public static Uri buildUri(String mode, String path) {
        Uri.Builder builder = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(EXTERNAL_STORAGE_AUTHORITY);
        path = path.replace(rootPath, "");
        path = path.startsWith("/") ? path.substring(1) : path;
        path = encodePrimaryPath(path);
        builder.appendPath(mode).appendPath(path);
        return builder.build();
    }

    /**
     * The same document id follows both segments, so the URI names the tree's root document. For
     * example, "pkg" with the data flag gives
     * ".../tree/primary%3AAndroid%2Fdata%2Fpkg/document/primary%3AAndroid%2Fdata%2Fpkg".
     */
    public static Uri buildTreeDocumentUri(String relativePath, boolean isObbDir) {
        Uri.Builder treeBuilder = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(EXTERNAL_STORAGE_AUTHORITY);
        String path = encodePrimaryPath(scopedPath(relativePath, isObbDir));
        return treeBuilder.appendPath(TREE_PATH).appendPath(path).appendPath(DOCUMENT_PATH).appendPath(path).build();
    }

    /**
     * Produces the same URI as buildTreeDocumentUri for the same arguments.
     */
    public static Uri buildTreeDocumentUriCopy(String dirName, boolean isObbDir) {
        Uri.Builder treeBuilder = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(EXTERNAL_STORAGE_AUTHORITY);
        String path = encodePrimaryPath(scopedPath(dirName, isObbDir));
        return treeBuilder.appendPath(TREE_PATH).appendPath(path).appendPath(DOCUMENT_PATH).appendPath(path).build();
    }

    /**
     * targetUri must start with this tree's document prefix. The decoded rest is relative to
     * primary storage, e.g. "Android/data/pkg/a.txt", and a URI shorter than the prefix makes
     * substring throw.
     */
    public static String uriToRelativePath(Uri targetUri, String dirName, boolean isObbDir) {
        Uri.Builder treeBuilder = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(EXTERNAL_STORAGE_AUTHORITY);
        String path = encodePrimaryPath(scopedPath(dirName, isObbDir));
        Uri documentTreeUri = treeBuilder.appendPath(TREE_PATH).appendPath(path).appendPath(DOCUMENT_PATH).appendPath(PRIMARY_PREFIX).build();
        String documentTreeUriString = documentTreeUri.toString();
        int prefixLength = documentTreeUriString.length();
        path = targetUri.toString().substring(prefixLength);
        path = URLDecoder.decode(path);
        return path;
    }

    /**
     * fromTreeUri only builds the handle, so exists() is what queries the provider; an existing
     * root is walked with the per-directory prefix.
     */
    public static DocumentFile ensureScopedDocument(HashMap<String, DocumentEntry> entryCache, boolean isObbDir, String dirName, String path) {
        DocumentFile documentFile;
        Uri uri = buildTreeDocumentUri(dirName, isObbDir);
        documentFile = DocumentFile.fromTreeUri(LibApplication.instance, uri);
        if (documentFile.exists()) {
            syncScopedTree(entryCache, documentFile, isObbDir, dirName, path);
        } else {
            syncDocumentTree(entryCache, documentFile, path);
        }
        return documentFile;
    }

    /**
     * The prefix ends at "document/primary%3A", so cutting it off a document URI leaves its
     * encoded storage-relative path.
     */
    public static Uri buildPrimaryDocumentUri(String path, boolean isObbDir) {
        Uri.Builder treeBuilder = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(EXTERNAL_STORAGE_AUTHORITY);
        String encodedPath = encodePrimaryPath(scopedPath(path, isObbDir));
        Uri documentTreeUri = treeBuilder
                .appendPath(TREE_PATH).appendPath(encodedPath)
                .appendPath(DOCUMENT_PATH).appendPath(PRIMARY_PREFIX).build();
        return documentTreeUri;
    }

    private static void syncScopedTree(HashMap<String, DocumentEntry> entryCache, DocumentFile parent, boolean isObbDir, String dirName, String ignorePath) {
        String documentTreeUriString = buildPrimaryDocumentUri(dirName, isObbDir).toString();
        String path = parent.getUri().toString().substring(documentTreeUriString.length());
        path = URLDecoder.decode(path);
        // A node whose relative path equals ignorePath is skipped along with its subtree. Other
        // nodes are keyed by absolute path, e.g. "/storage/emulated/0/Android/data/pkg/a.txt",
        // matching the keys used by getOrCreateEntry.
        if (ignorePath != null && ignorePath.equals(path)) {
            return;
        }
        File file = new File(Environment.getExternalStorageDirectory(), path);
        DocumentEntry entry = new DocumentEntry(true, parent.isDirectory(), parent, dirName, file.getAbsolutePath());
        entryCache.put(entry.path, entry);
        if (entry.isDirectory) {
            DocumentFile[] childFiles = parent.listFiles();
            for (DocumentFile child : childFiles) {
                syncScopedTree(entryCache, child, isObbDir, dirName, ignorePath);
            }
        }
    }

    /**
     * Example: "pkg" with isObbDir false gives "Android/data/pkg".
     */
    protected static String scopedPath(String path, boolean isObbDir) {
        return (isObbDir ? ANDROID_OBB_PATH : ANDROID_DATA_PATH) + "/" + path;
    }

}
