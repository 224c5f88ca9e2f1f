/*
 * Stands in for DexFile.getClassNameList: it ignores the cookie and walks every directory entry of
 * the JVM class path instead. Each .class file below such a root becomes a dotted class name. Jar
 * entries on the path are skipped, so only classes compiled to directories are listed.
 */
package com.privenia.warenq;

// Host side: lets Robolectric's DexFile list the class-path classes, so ARouter finds its route tables as on a device.
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
@Implements(className = "dalvik.system.DexFile", isInAndroidSdk = false)
public class DexFileShadow {
  @Implementation
  protected static String[] getClassNameList(Object cookie) {
    List<String> names = new ArrayList<>();
    for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
      File root = new File(entry);
      if (root.isDirectory()) collect(root, root, names);
    }
    return names.toArray(new String[0]);
  }
  private static void collect(File root, File dir, List<String> names) {
    for (File f : dir.listFiles()) {
      if (f.isDirectory()) collect(root, f, names);
      else if (f.getName().endsWith(".class"))
        names.add(root.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", ""));
    }
  }
}
