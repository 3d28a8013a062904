// Stand-in for the EJS applet base class, written for this project: holds the model, its simulation
// and view, and shows a captured window's content inside the applet.
package org.colos.ejs.library;

import java.awt.Frame;
import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import org.colos.ejs.library.control.EjsControl;

public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public EjsControl _view;

  /** The launcher frame that holds this applet, or null while it is not placed in one. */
  public Frame getParentFrame() {
    return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
  }

  public void captureWindow(Model model, String windowName) {
    setContentPane(((JFrame) model._getView().getComponent(windowName)).getContentPane());
  }
}
