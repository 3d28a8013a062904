// Stand-in for the EJS model base class, written for this project: keeps the applet and the
// description pages' info, and declares the hooks that Simulation calls.
package org.colos.ejs.library;

import java.util.HashMap;
import java.util.Map;
import org.colos.ejs.library.control.EjsControl;

public abstract class Model {
  /** Page name to its title and path. */
  static final Map<String, String[]> htmlPages = new HashMap<>();
  private final LauncherApplet applet;

  protected Model(LauncherApplet applet) {
    this.applet = applet;
  }

  public static void _addHtmlPageInfo(String name, String locale, String title, String path) {
    htmlPages.put(name, new String[] {title, path});
  }

  public boolean _isApplet() {
    return applet != null;
  }

  public LauncherApplet _getApplet() {
    return applet;
  }

  public Simulation getSimulation() {
    return _getSimulation();
  }

  public abstract Simulation _getSimulation();

  public abstract EjsControl _getView();

  public abstract void _reset();

  public abstract void _step();

  /** The fixed relations. */
  public abstract void _update();
}
