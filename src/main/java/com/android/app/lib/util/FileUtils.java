/*
 * Reads assets, external-storage files and arbitrary input streams either as trimmed lines, as
 * text or as raw bytes, and writes text to a file. Path-based readers open a stream and delegate
 * to readLines or readStreamText. readStreamText goes through readStreamBytes, which collects the
 * stream with FileHelper.copyStream. Every reader swallows exceptions and returns an empty list,
 * empty string or empty array, so a failure looks the same as empty content.
 */
package com.android.app.lib.util;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

@SuppressWarnings("all")
public class FileUtils {
  /**
   * 读取asset文件，文件每行作为一个item元素返回。
   * 
   * @param assetPath
   * @return
   */
  public static ArrayList<String> readAssetLines(Context context, String assetPath) {
    ArrayList<String> retVal = new ArrayList<String>();
    
    try {
      // Any failure to open the asset leaves the list empty instead of throwing.
      retVal.addAll(readLines(context.getResources().getAssets().open(assetPath)));
    } catch (Exception ex) {
    }
    
    return retVal;
  }
  
  /**
   * 读取外部存储文件，文件每行作为一个item元素返回。
   * 
   * @param filePath
   * @return
   */
  public static ArrayList<String> readExternalLines(String filePath) {
    try {
      // The path is resolved relative to the external storage root, not the app's own directory.
      return readFileLines(new File(Environment.getExternalStorageDirectory(), filePath));
    } catch (Exception ex) {
    }
    
    return new ArrayList<String>();
  }
  
  /**
   * 读取文件，文件每行作为一个item元素返回。
   * 
   * @param file
   * @return
   */
  public static ArrayList<String> readFileLines(File file) {
    try {
      return readLines(new FileInputStream(file));
    } catch (Exception ex) {
    }
    
    return new ArrayList<String>();
  }
  
  /**
   * 读取输入流文本文件，输入流读取完成后，会自动调用inputStream.close()函数。
   * 
   * @param inputStream
   * @return
   */
  public static ArrayList<String> readLines(InputStream inputStream) {
    ArrayList<String> result = new ArrayList<String>();
    
    String line;
    
    try {
      // The reader decodes with the platform default charset.
      InputStreamReader streamReader = new InputStreamReader(inputStream);
      BufferedReader bufferReader = new BufferedReader(streamReader);
      
      while ((line = bufferReader.readLine()) != null) {
        // Each line is trimmed, so leading indentation and trailing spaces are lost.
        result.add(line.trim());
      }
      
      // The readers are closed only when reading finishes normally. An exception returns the lines
      // collected so far.
      bufferReader.close();
      streamReader.close();
    } catch (Exception ex) {
    }
    
    return result;
  }

  public static String readAssetText(Context context, String assetPath) {
    try {
      return readStreamText(context.getResources().getAssets().open(assetPath));
    } catch (Exception ex) {
    }
    
    return "";
  }
  
  public static String readExternalText(String filePath) {
    try {
      return readFileText(new File(Environment.getExternalStorageDirectory(), filePath));
    } catch (Exception ex) {
    }
    
    return "";
  }
  
  /**
   * get file content 
   * 
   * @param file File URL
   * 
   * @return content
   */
  public static String readFileText(File file) {
    try {
      return readStreamText(new FileInputStream(file));
    } catch (Exception ex) {
    }
    
    return "";
  }
  
  /**
   * 读取输入流的全部内容并转为字符串。
   * 
   * @param inputStream
   * @return
   */
  public static String readStreamText(InputStream inputStream) {
    byte[] bytes = readStreamBytes(inputStream);
    // Bytes are decoded with the platform default charset. Failed reads give an empty string.
    return new String(bytes);
  }
  
  public static void writeFile(File file, String content) {
    FileOutputStream fis = null;
    try {
      // An existing file is overwritten, not appended to. Errors are printed and not passed to the
      // caller.
      fis = new FileOutputStream(file);
      fis.write(content.getBytes());
      fis.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static byte[] readAssetBytes(Context context, String assetPath) {
    InputStream inputStream = null;
    
    try {
      inputStream = context.getResources().getAssets().open(assetPath);
      return readStreamBytes(inputStream);
    } catch (Exception ex) {
      ex.printStackTrace();
    } finally {
      // closeQuietly runs in finally, so the asset stream is handed to it on both the success and
      // failure paths.
      FileHelper.closeQuietly((Closeable) inputStream);
    }
    
    return new byte[0];
  }
  
  public static byte[] readStreamBytes(InputStream inputStream) {
    ByteArrayOutputStream outBuf = new ByteArrayOutputStream();
    
    try {
      // Whatever was copied before a failure is still returned, because the exception is
      // swallowed.
      FileHelper.copyStream(inputStream, outBuf);
      
      outBuf.close();
    } catch (Exception ex) {
    }
    
    return outBuf.toByteArray();
  }

}
