// Stand-in for the Open Source Physics resource loader, written for this project: finds a resource on
// the class path, by its own name or under one of the search paths.
package org.opensourcephysics.tools;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  public static void addAppletSearchPath(String path) {
    addSearchPath(path);
  }

  public static void addSearchPath(String path) {
    if (!searchPaths.contains(path)) searchPaths.add(path);
  }

  /**
   * Searches only the class path here, unlike the Open Source Physics loader, which also reads
   * files and web addresses.
   */
  public static URL getURL(String name) {
    if (name.startsWith("./")) name = name.substring(2);
    URL url = find(name);
    for (int i = 0; url == null && i < searchPaths.size(); i++) url = find(searchPaths.get(i) + name);
    return url;
  }

  private static URL find(String name) {
    return ResourceLoader.class.getResource(name.startsWith("/") ? name : "/" + name);
  }
}
