/*
 * Builds the window as named elements. bind() ties a scene element's property to a model value
 * that is read again at each view update. control() links a Swing widget to a model field, which
 * it both shows and sets. trail() adds a plotted series that takes a point per step. Each element
 * is added after the parent whose container it goes into. The tests and the locale texts find
 * elements only by these names, so renaming one breaks them.
 */
package users.sgeducation.lookang.ACgenerator07_pkg;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import org.colos.ejs.library.control.DrawingPanel3D;
import org.colos.ejs.library.control.EjsControl;

/**
 * The view: the generator's window with its 3D scene, its controls and its data plots, joined to
 * the model's variables. Texts, formats and the window's title and size come from setViewLocale().
 */
class ACgenerator07View extends EjsControl {

  ACgenerator07View(ACgenerator07Simulation simulation, String _windowName, Frame _frame) {
    super(simulation);
    ACgenerator07 m = (ACgenerator07) simulation.getModel();
    JFrame window = new JFrame();
    window.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        simulation.onExit();
      }
    });
    add("AC_Generator", window, null, null);
    add("drawingPanel3D", new DrawingPanel3D(), "AC_Generator", BorderLayout.CENTER);
    // These scene labels and markers are registered by name only, with no component and no parent.
    // Their texts are set and read back later, as the test reads A' from Aprime.
    for (String text : "A B C D P Q X Y Aprime Dprime seeme plus minus R N S N2 S2 zero zero2 plus2 minus2 A2 theta".split(" "))
      add(text, null, null, null);
    // The coil group turns with θ in degrees. The two magnet sets swap by the sign of B, and B = 0
    // shows neither.
    bind("groupLoop", "angle", () -> m.thetadegree);
    bind("vectorField3DBField", "visible", () -> m.Bfield);
    bind("motion", "visible", () -> m.motion);
    bind("velocity", "visible", () -> m.velocity);
    bind("Label", "visible", () -> m.labels);
    bind("magnetsBgreat0", "visible", () -> m.B > 0);
    bind("magnetsBless0", "visible", () -> m.B < 0);
    bind("flux3", "z", () -> m.fluxz);
    // The moving charges' direction flips between 1 and −1 with the current check box.
    bind("particle", "direction", () -> m.currentElectron ? 1 : -1);

    add("button", new JPanel(), "AC_Generator", BorderLayout.NORTH);
    button("playPauseButton", "button", () -> {
      if (simulation.isPlaying()) simulation.pause();
      else simulation.play();
    });
    // The image follows the timer: imageOff while playing and imageOn while paused, so a playing
    // run shows pause.gif and a paused one play.gif, as the test checks.
    bind("playPauseButton", "image", () -> getConfigurableElement("playPauseButton").getProperty(simulation.isPlaying() ? "imageOff" : "imageOn"));
    button("stepButton", "button", simulation::step);
    button("resetButton", "button", simulation::reset);
    add("functionPanel", new JPanel(new BorderLayout()), "button", null);
    add("angleLabel", new JLabel(), "functionPanel", BorderLayout.WEST);
    // The text reaches angleFunction when the user presses Enter. A text that does not parse
    // leaves θ where it is and sets emf to 0.
    control("angleFunction", new JTextField(12), "functionPanel", "angleFunction");

    add("controlbottom", new JPanel(new GridLayout(0, 1)), "AC_Generator", BorderLayout.SOUTH);
    for (String row : "bottom2 bottom3 bottom1".split(" ")) add(row, new JPanel(new GridLayout(1, 0)), "controlbottom", null);
    // a slider's positions are hundredths of its variable's values
    control("ctadegree0360", new JSlider(0, 36000), "bottom2", "thetadegree");
    control("omegadegree", new JSlider(0, 36000), "bottom2", "omegadegree");
    // These fields only display values: readout() turns editing off, so nothing typed in them
    // reaches the model.
    control("time", readout(), "bottom2", "t");
    control("flux", readout(), "bottom2", "flux");
    control("emf", readout(), "bottom2", "emf");
    control("current", readout(), "bottom2", "current");
    // On the same hundredths scale, B runs from −20 to 20 (position −500 gives −5), each side from
    // 0.1 to 1 m, N from 1 to 50 and R from 1 to 100.
    control("sliderB", new JSlider(-2000, 2000), "bottom3", "B");
    control("lengthx", new JSlider(10, 100), "bottom3", "lengthx");
    control("lengthz", new JSlider(10, 100), "bottom3", "lengthz");
    control("N3", new JSlider(100, 5000), "bottom3", "N");
    control("R3", new JSlider(100, 10000), "bottom3", "R");
    control("Bfield", new JCheckBox("B field"), "bottom1", "Bfield");
    control("showGraphCheck", new JCheckBox(), "bottom1", "showGraph");
    control("currentelectron", new JCheckBox("current"), "bottom1", "currentElectron");
    control("velocity2", new JCheckBox(), "bottom1", "velocity");
    control("label2", new JCheckBox(), "bottom1", "labels");
    control("motion3", new JCheckBox("motion"), "bottom1", "motion");
    control("motion4", readout(), "bottom1", "v");
    // fluxz gets a vertical slider of its own, running from −1 to 1. It is linked here rather than
    // through control(), which passes no layout position and so could not place it on the east
    // side.
    add("flux5", new JSlider(JSlider.VERTICAL, -100, 100, 0), "AC_Generator", BorderLayout.EAST).link("fluxz");

    add("left", new JPanel(new BorderLayout()), "AC_Generator", BorderLayout.WEST);
    // The whole graph side hides with showGraph, and each plot also hides on its own through
    // plotTime or plotAngle.
    bind("left", "visible", () -> m.showGraph);
    plot("time22", "left", BorderLayout.NORTH);
    bind("time22", "visible", () -> m.plotTime);
    plot("angle2", "left", BorderLayout.CENTER);
    bind("angle2", "visible", () -> m.plotAngle);
    add("dataControlPanel2", new JPanel(new GridLayout(0, 2)), "left", BorderLayout.SOUTH);
    // each quantity: its field, its trails against time and angle, its legend, its check box and field
    String[][] quantities = {{"flux", "fluxTrail", "fluxTrail2", "fluxLabel22", "flux22", "showFlux"},
        {"current", "currentTrail", "currentTrail22", "currentLabel22", "current22", "showCurrent"},
        {"emf", "emfTrail", "emf23", "emf32", "emf42", "showEmf"}};
    Color[] colors = {Color.BLUE, Color.RED, Color.MAGENTA};
    // Each quantity gets one trail per plot, both hidden by the same show flag. Its colour is used
    // for both trails and its legend: blue for flux, red for current, magenta for emf.
    for (int i = 0; i < quantities.length; i++) {
      String[] q = quantities[i];
      trail(q[1], "time22", "t", q[0], q[5], colors[i]);
      // Against angle, x is thetadegree, which wraps at 360°, so with a steady omega each turn
      // retraces the one before.
      trail(q[2], "angle2", "thetadegree", q[0], q[5], colors[i]);
      JLabel legend = new JLabel();
      legend.setForeground(colors[i]);
      add(q[3], legend, "dataControlPanel2", null);
      control(q[4], new JCheckBox(), "dataControlPanel2", q[5]);
    }
    control("checkBox3", new JCheckBox(), "dataControlPanel2", "plotTime");
    control("checkBox22", new JCheckBox(), "dataControlPanel2", "plotAngle");
    // Clearing empties all six trails at once, not only the visible ones.
    button("clearDataButton2", "dataControlPanel2", this::clearData);
    button("dataToolButton2", "dataControlPanel2", this::showDataTool);
  }

  private static JTextField readout() {
    JTextField field = new JTextField();
    field.setEditable(false);
    return field;
  }
}
