// Stand-in for the EJS 3D renderer's drawing panel, which is not rebuilt here: a blank panel. The 3D
// elements are ControlElements with no component: they keep their properties and draw nothing.
package org.colos.ejs.library.control;

import java.awt.Dimension;
import javax.swing.JPanel;

public class DrawingPanel3D extends JPanel {
  public DrawingPanel3D() {
    setPreferredSize(new Dimension(400, 300));
  }
}
