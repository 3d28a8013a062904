// Stand-in for the Open Source Physics runtime settings, written for this project: the flags the applet sets.
package org.opensourcephysics.display;

public class OSPRuntime {
  public static boolean loadTranslatorTool = true, loadVideoTool = true, loadExportTool = true;
}
