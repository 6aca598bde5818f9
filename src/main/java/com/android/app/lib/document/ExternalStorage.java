/*
 * Converts between absolute paths under primary external storage and content URIs of the external
 * storage documents provider, and writes files through the Storage Access Framework, mainly under
 * Android/data and Android/obb. A single shared instance caches the DocumentFile roots of those
 * two trees, while static helpers check persisted grants, launch the folder picker and map URIs to
 * paths. Callers own a map from absolute path to DocumentEntry: ensureDocumentFile fills it from
 * an existing directory tree or creates the directory. The openEntryStream methods then look up or
 * create entries there and open output streams on them.
 */
package com.android.app.lib.document;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;

import com.android.app.lib.app.LibApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;

public class ExternalStorage {

    public static final String EXTERNAL_STORAGE_AUTHORITY = "com.android.externalstorage.documents";
    protected static final String TREE_PATH = "tree", DOCUMENT_PATH = "document", PRIMARY_PREFIX = "primary:";
    public static final String ANDROID_DATA_PATH = "Android/data", ANDROID_OBB_PATH = "Android/obb";
    private static final String TAG = ExternalStorage.class.getSimpleName();
    private static volatile ExternalStorage instance;
    /**
     * Absolute primary storage root with a trailing slash, e.g. "/storage/emulated/0/"; the path
     * helpers replace it to get storage-relative text.
     */
    public static String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";

    // /storage/emulated/0
    public static final Uri treeRootUri = new Uri.Builder()
            .scheme("content").authority(EXTERNAL_STORAGE_AUTHORITY)
            .appendPath(TREE_PATH).appendPath(PRIMARY_PREFIX).build();
    public static final String treeRootUriString = treeRootUri.toString();

    // /storage/emulated/0/Android/data
    public static final Uri dataTreeUri = new Uri.Builder()
            .scheme("content").authority(EXTERNAL_STORAGE_AUTHORITY)
            .appendPath(TREE_PATH).appendPath(PRIMARY_PREFIX + ANDROID_DATA_PATH)
            .build();
    public static final String dataTreeUriString = dataTreeUri.toString();

    public static final Uri obbTreeUri = new Uri.Builder()
            .scheme("content").authority(EXTERNAL_STORAGE_AUTHORITY)
            .appendPath(TREE_PATH).appendPath(PRIMARY_PREFIX + ANDROID_OBB_PATH).build();
    public static final String obbTreeUriString = obbTreeUri.toString();


    public static final Uri dataDocumentUri = new Uri.Builder()
            .scheme("content").authority(EXTERNAL_STORAGE_AUTHORITY)
            .appendPath(TREE_PATH).appendPath(PRIMARY_PREFIX + ANDROID_DATA_PATH)
            .appendPath(DOCUMENT_PATH).appendPath(PRIMARY_PREFIX).build();
    public static final String dataDocumentUriString = dataDocumentUri.toString();
    /**
     * Cutting this many characters off a document URI inside the data tree leaves its encoded
     * path. From ".../tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata%2Fpkg" it
     * leaves "Android%2Fdata%2Fpkg", which decodes to "Android/data/pkg". The obb prefix is one
     * character shorter, so the two lengths can't be swapped.
     */
    public static final int dataDocumentPrefixLength = dataDocumentUriString.length();

    public static final Uri obbDocumentUri = new Uri.Builder()
            .scheme("content").authority(EXTERNAL_STORAGE_AUTHORITY)
            .appendPath(TREE_PATH).appendPath(PRIMARY_PREFIX + ANDROID_OBB_PATH)
            .appendPath(DOCUMENT_PATH).appendPath(PRIMARY_PREFIX).build();
    public static final String obbDocumentUriString = obbDocumentUri.toString();
    public static final int obbDocumentPrefixLength = obbDocumentUriString.length();

    /**
     * Tree root DocumentFiles keyed by tree URI string, filled lazily by getDataDirectory and
     * getObbDirectory.
     */
    public HashMap<String, DocumentFile> documentFileCache = new HashMap<>();

    protected ExternalStorage() {
    }

    /**
     * Double-checked locking on the volatile field creates a single instance on first use, even
     * when first calls run concurrently.
     */
    public static final ExternalStorage getInstance() {
        if (instance == null) {
            synchronized (ExternalStorage.class) {
                if (instance == null)
                    instance = new ExternalStorage();
            }
        }
        return instance;
    }

    /**
     * Needs a persisted grant with read access whose URI equals treeUri exactly; a grant on a
     * parent or child tree does not match.
     */
    public static boolean hasPermission(Context context, Uri treeUri) {
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            if (permission.isReadPermission() && permission.getUri().equals(treeUri))
                return true;
        }
        return false;
    }

    /**
     * Despite its name, path must be a URI string such as dataTreeUriString, because it is
     * compared with each grant's Uri.toString().
     */
    public static boolean hasPermissionForPath(Context context, String path) {
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            if (permission.isReadPermission() && (permission.getUri().toString()).equals(path))
                return true;
        }
        return false;
    }

    /**
     * Launches the system folder picker asking for read, write, persistable and prefix grants. The
     * chosen tree arrives in the activity's result for requestCode, and persisting the grant is
     * left to the caller.
     */
    public static void openTree(Activity activity, int requestCode, Uri initialUri) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION |
                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, initialUri);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openDataTree(Activity activity, int requestCode) {
        openTree(activity, requestCode, dataTreeUri);
    }

    public static String documentUriToPath(Uri documentUri) {
        // Only data-tree document URIs map cleanly: replacing the prefix with rootPath and then
        // decoding turns ".../document/primary%3AAndroid%2Fdata%2Fx" into
        // "/storage/emulated/0/Android/data/x". Any other URI keeps its content prefix.
        return URLDecoder.decode(documentUri.toString().replace(dataDocumentUriString, rootPath));
    }

    public static String treeUriToPath(Uri treeUri) {
        // Example: ".../tree/primary%3AAndroid%2Fdata" becomes "/storage/emulated/0/Android/data"
        // once decoded.
        return URLDecoder.decode(treeUri.toString().replace(treeRootUriString, rootPath));
    }

    public static String uriToName(Uri uri) {
        // Decoding first turns %2F into '/', so the text after the last slash is the document's
        // own name, e.g. "pkg" for "...primary%3AAndroid%2Fdata%2Fpkg".
        String decoded = URLDecoder.decode(uri.toString());
        return decoded.substring(decoded.lastIndexOf("/") + 1);
    }

    public static Uri pathToTreeUri(String path) {
        // Strips the storage root and a leading slash, so "/storage/emulated/0/Android/data"
        // yields dataTreeUri again.
        path = path.replace(rootPath, "");
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        return new Uri.Builder().scheme("content").authority(EXTERNAL_STORAGE_AUTHORITY).appendPath(TREE_PATH)
                .appendPath(encodePrimaryPath(path)).build();
    }

    public static Uri fileToTreeUri(File file) {
        return pathToTreeUri(file.getAbsolutePath());
    }

    public DocumentFile getCachedDocument(String uriString) {
        return documentFileCache.get(uriString);
    }

    public void cacheDocument(String uriString, DocumentFile documentFile) {
        documentFileCache.put(uriString, documentFile);
    }

    public DocumentFile getDataDirectory() {
        // Built once from the application context and then cached. Building it checks no grant, so
        // later calls on it depend on a grant for dataTreeUri.
        DocumentFile dataDocumentFile = getInstance().getCachedDocument(dataTreeUriString);
        if (dataDocumentFile == null) {
            dataDocumentFile = DocumentFile.fromTreeUri(LibApplication.instance, dataTreeUri);
            cacheDocument(dataTreeUriString, dataDocumentFile);
        }
        return dataDocumentFile;
    }

    public DocumentFile getObbDirectory() {
        DocumentFile obbDocumentFile = getInstance().getCachedDocument(obbTreeUriString);
        if (obbDocumentFile == null) {
            obbDocumentFile = DocumentFile.fromTreeUri(LibApplication.instance, obbTreeUri);
            cacheDocument(obbTreeUriString, obbDocumentFile);
        }
        return obbDocumentFile;
    }

    public static FileOutputStream openOutputStream(DocumentFile documentFile) throws FileNotFoundException {
        return openOutputStreamFor(documentFile, false);
    }

    public static FileOutputStream openOutputStreamFor(DocumentFile documentFile, boolean append) throws FileNotFoundException {
        // Mode "wa" appends to existing content, while "rwt" opens for read-write and truncates,
        // so a non-append write replaces the file.
        ParcelFileDescriptor pfd = LibApplication.instance.getContentResolver().openFileDescriptor(documentFile.getUri(), append ? "wa" : "rwt");
        return new FileOutputStream(pfd.getFileDescriptor());
    }

    public static boolean fileExists(DocumentFile documentFile, boolean obb) {
        // The obb flag picks which prefix to cut and must match the tree that produced
        // documentFile; the decoded rest is checked as a plain File under primary storage.
        String path = documentFile.getUri().toString().substring(
                obb ? obbDocumentPrefixLength : dataDocumentPrefixLength);
        File mediaFile = new File(Environment.getExternalStorageDirectory(), URLDecoder.decode(path));
        return mediaFile.exists();
    }

    public static String getFilePath(DocumentFile documentFile, boolean obb) {
        // Same cut as fileExists, e.g. a data document for "Android/data/pkg" gives
        // "/storage/emulated/0/Android/data/pkg".
        String path = documentFile.getUri().toString().substring(
                obb ? obbDocumentPrefixLength : dataDocumentPrefixLength);
        return (new File(Environment.getExternalStorageDirectory(), URLDecoder.decode(path))).getAbsolutePath();
    }

    public static String getRelativePath(DocumentFile documentFile, boolean obb) {
        // Returns the decoded storage-relative path such as "Android/data/pkg/a.txt", the form
        // syncDocumentTree compares with its ignore path.
        return URLDecoder.decode(documentFile.getUri().toString().substring(
                obb ? obbDocumentPrefixLength : dataDocumentPrefixLength));
    }

    //创建DocumentEntry节点
    public static DocumentEntry getOrCreateEntry(HashMap<String, DocumentEntry> entryCache, File fh, boolean isDirectory) {
        // Recurses up the parents until one is found in entryCache, then creates each missing
        // level through its parent's DocumentFile on the way back. An ancestor must already be
        // cached, as ensureDocumentFile arranges, or the walk reaches the filesystem root. A
        // cached entry is returned as is, without checking isDirectory.
        String fullPath = fh.getAbsolutePath();
        DocumentEntry entry = entryCache.get(fullPath);//缓存中先找一次
        String filename = fh.getName();
        if (entry == null) {//缓存中找不到
            DocumentEntry parentEntry = getOrCreateEntry(entryCache, fh.getParentFile(), true);//递归取出父节点
            DocumentFile documentFile = isDirectory ? parentEntry.file.createDirectory(filename) :
                    parentEntry.file.createFile("*/*", filename);//根据父节点创建当前节点
            entry = new DocumentEntry(false, isDirectory, documentFile, filename, fullPath);
            entryCache.put(fullPath, entry);//缓存中放入当前创建的节点
        }
        return entry;//返回最终创建的当前节点
    }

    public static FileOutputStream openEntryStream(HashMap<String, DocumentEntry> entryCache, String sourcePath, boolean asSdpath, boolean isDirectory) throws FileNotFoundException {
        return openEntryStreamForPath(entryCache, sourcePath, asSdpath, isDirectory, false);
    }

    public static FileOutputStream openEntryStreamForPath(HashMap<String, DocumentEntry> entryCache, String targetPath, boolean isSdPath, boolean isDirectory, boolean appendMode) throws FileNotFoundException {
        File fh = new File(targetPath);
        return openEntryStreamForFile(entryCache, fh, isSdPath, isDirectory, appendMode);
    }

    public static FileOutputStream openEntryStreamForFile(HashMap<String, DocumentEntry> entryCache, File fh, boolean isSdPath, boolean isDirectory, boolean appendMode) throws FileNotFoundException {
        FileOutputStream stream;
        // With the path flag set, writes go through a cached or newly created entry's
        // DocumentFile; otherwise plain java.io is used after making the parent directories.
        if (isSdPath) {
            String fullPath = fh.getAbsolutePath();
            DocumentEntry entry = entryCache.get(fullPath);
            if (entry == null) {
                entry = getOrCreateEntry(entryCache, fh, isDirectory);
            }
            // Set before the stream is opened, so it stays true even if opening throws.
            entry.written = true;
            stream = openOutputStreamFor(entry.file, appendMode);
        } else {
            fh.getParentFile().mkdirs();
            stream = new FileOutputStream(fh, appendMode);
        }
        return stream;
    }

    public static DocumentFile getOrCreateDocumentFile(HashMap<String, DocumentEntry> entryCache, boolean isObbDir, String dirName) {
        return ensureDocumentFile(entryCache, isObbDir, dirName, null);
    }

    public static DocumentFile ensureDocumentFile(HashMap<String, DocumentEntry> entryCache, boolean isObbDir, String dirName, String path) {
        DocumentFile documentFile;
        // On Android 12L (API 32) and later, per-directory trees from ScopedStorage are used
        // instead of the whole Android/data or Android/obb tree.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            documentFile = ScopedStorage.ensureScopedDocument(entryCache, isObbDir, dirName, path);
        } else {
            documentFile = createDocumentFile(entryCache, isObbDir, dirName, path);
        }
        return documentFile;
    }

    protected static DocumentFile createDocumentFile(HashMap<String, DocumentEntry> entryCache, boolean isObbDir, String dirName, String path) {
        ExternalStorage storage = getInstance();
        DocumentFile parent;
        if (isObbDir) {
            parent = storage.getObbDirectory();
        } else {
            parent = storage.getDataDirectory();
        }
        LibApplication.instance.getObbDir();
        // A missing directory is created and cached as a single entry. An existing one has its
        // whole subtree copied into entryCache, except the ignored path.
        DocumentFile documentFile = parent.findFile(dirName);
        if (documentFile == null || !documentFile.exists()) {
            documentFile = parent.createDirectory(dirName);
            //cache
            String filePath = getFilePath(documentFile, isObbDir);
            DocumentEntry entry = new DocumentEntry(false, true, documentFile, dirName, filePath);
            entryCache.put(entry.path, entry);
        } else {
            syncDocumentTree(entryCache, documentFile, path);
        }
        return documentFile;
    }

    public static void syncDocumentTree(HashMap<String, DocumentEntry> entryCache, DocumentFile parent, String ignorePath) {
        String uriString = parent.getUri().toString();
        // Any URI not starting with the data document prefix is treated as coming from the obb
        // tree.
        String path = uriString.startsWith(dataDocumentUriString) ?
                uriString.substring(dataDocumentUriString.length()) :
                uriString.substring(obbDocumentUriString.length());
        path = URLDecoder.decode(path);
        File file = new File(Environment.getExternalStorageDirectory(), path);
        String filename = file.getName();
        // ignorePath is storage-relative, like "Android/data/pkg/cache"; when it matches, that
        // node and its whole subtree are skipped. TextUtils.equals accepts null, so a null
        // ignorePath skips nothing.
        if (!TextUtils.equals(path, ignorePath)) {
            //cache
            DocumentEntry entry = new DocumentEntry(true, parent.isDirectory(), parent, filename, file.getAbsolutePath());
            entryCache.put(file.getAbsolutePath(), entry);
            if (entry.isDirectory) {
                DocumentFile[] childFiles = parent.listFiles();
                for (DocumentFile child : childFiles) {
                    syncDocumentTree(entryCache, child, ignorePath);
                }
            }
        }
    }

    public static String encodePrimaryPath(String path) {
        // Encoding then decoding gives back ordinary text unchanged, so the result is "primary:"
        // plus the path; URI escaping happens later in Uri.Builder.appendPath.
        path = URLEncoder.encode(path);
        path = URLDecoder.decode(path);
        return PRIMARY_PREFIX + path;
    }

}
