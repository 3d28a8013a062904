/*
 * Drives the model through its view's Swing components, found by element name: it clicks buttons,
 * moves sliders, types an angle expression and ticks check boxes. It then compares the model's
 * fields with the fixed relations, the readouts and the data tool's tables. Each test builds a
 * fresh model as main() does, and onExit() runs after each one, so the timers and windows of one
 * test do not carry over into the next.
 */
package users.sgeducation.lookang.ACgenerator07_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import org.junit.After;
import org.junit.Test;

public class ACgenerator07Test {
  /** Created the way main() creates it. */
  private final ACgenerator07 m = new ACgenerator07(null, null, null, null, null, true);
  private final ACgenerator07View view = m._view;

  @After
  public void exit() {
    m._simulation.onExit();
  }

  private Component component(String name) {
    return view.getComponent(name);
  }

  private String property(String element, String property) {
    return view.getConfigurableElement(element).getProperty(property);
  }

  @Test
  public void startGivesTheMainWindowWithItsLocaleTexts() {
    JFrame window = (JFrame) component(m._simulation.getMainWindow());
    assertEquals("Alternating Current Generator Model", window.getTitle());
    assertEquals(750, window.getWidth());
    assertEquals(641, window.getHeight());
    // The border title shows θ in its format. θ starts at 90° because f(0) = 0 and θ = π/2 + f(t).
    assertEquals("θ = 090 deg", ((TitledBorder) ((JSlider) component("ctadegree0360")).getBorder()).getTitle());
  }

  private void assertFixedRelations() {
    double area = m.lengthx * m.lengthz, theta = Math.toRadians(m.thetadegree), omega = Math.toRadians(m.omegadegree);
    assertEquals(m.B * area * Math.cos(theta), m.flux, 1e-9);
    // emf is checked against omega itself, which holds only while angleFunction is omega*t, whose
    // derivative is omega. The 1e-6 tolerance absorbs the error of the model's numerical
    // derivative.
    assertEquals(m.N * m.B * area * Math.sin(theta) * omega, m.emf, 1e-6);
    assertEquals(m.emf / m.R, m.current, 1e-9);
  }

  @Test
  public void stepsFollowTheAngleFunctionAndTheFixedRelations() {
    ((AbstractButton) component("stepButton")).doClick();
    assertEquals(m.dt, m.t, 1e-12);
    // One click is one step, taking θ from 90° to 90 + 30·0.05 = 91.5°.
    assertEquals(90 + m.omegadegree * m.dt, m.thetadegree, 1e-9);
    assertFixedRelations();
    ((JSlider) component("N3")).setValue(2000);
    ((JSlider) component("sliderB")).setValue(-500);
    // Slider positions are hundredths, so 2000 gives N = 20 and −500 gives B = −5. The relations
    // hold at once, before any further step.
    assertEquals(20, m.N);
    assertEquals(-5, m.B, 1e-12);
    assertFixedRelations();
    for (int i = 0; i < 49; i++) m._simulation.step();
    // After 50 steps in all, t = 2.5 s and θ = 90 + 30·2.5 = 165°.
    assertEquals(165, m.thetadegree, 1e-9);
    assertFixedRelations();
    // The readout uses a decimal point here, where the applet test with locale=es expects a comma.
    assertEquals("t = 2.5 s", ((JTextField) component("time")).getText());
    ((AbstractButton) component("resetButton")).doClick();
    assertEquals(0, m.t, 0);
    assertEquals(10, m.B, 0);
  }

  @Test
  public void anAngleFunctionThatDoesNotParseLeavesTheAngleAndTheRunGoesOn() {
    // Stepping first makes θ differ from its 90° start, so the check below shows θ was kept, not
    // reset.
    m._simulation.step();
    double theta = m.thetadegree;
    JTextField function = (JTextField) component("angleFunction");
    function.setText("omega*");
    // postActionEvent has the same effect as pressing Enter, which is when the field's text
    // reaches the model.
    function.postActionEvent();
    assertEquals("omega*", m.angleFunction);
    m._simulation.step();
    // Time still advances, θ keeps its last value, and emf is 0 because rate stays 0 when the
    // derivative cannot be taken.
    assertEquals(2 * m.dt, m.t, 1e-12);
    assertEquals(theta, m.thetadegree, 0);
    assertEquals(0, m.emf, 0);
  }

  @Test
  public void playPauseButtonRunsTheTimerAndShowsItsIcon() {
    AbstractButton play = (AbstractButton) component("playPauseButton");
    play.doClick();
    assertTrue(m._simulation.isPlaying());
    // With no image resource found, the button shows the image file's name as its text, so the
    // text tells which image was chosen.
    assertEquals("pause.gif", play.getText());
    play.doClick();
    assertFalse(m._simulation.isPlaying());
    assertEquals("play.gif", play.getText());
  }

  private JTable dataTable(int tab) {
    JFrame tool = view.showDataTool();
    // The data tool is opened only to read its tables and is disposed at once. The tables can
    // still be read from the frame's content.
    tool.dispose();
    return (JTable) ((JScrollPane) ((JTabbedPane) tool.getContentPane().getComponent(0)).getComponentAt(tab)).getViewport().getView();
  }

  @Test
  public void trailsTakeAPointEachStepUntilCleared() {
    for (int i = 0; i < 3; i++) m._simulation.step();
    // Tabs follow the order in which the trails were added, so tab 0 is flux against time and tab
    // 5 is emf against angle.
    JTable fluxTrail = dataTable(0), emf23 = dataTable(5);
    // Three steps give three rows: the trails start empty on a fresh model and gain one point per
    // step.
    assertEquals(3, fluxTrail.getRowCount());
    assertEquals("time", fluxTrail.getColumnName(0));
    assertEquals("flux", fluxTrail.getColumnName(1));
    assertEquals(m.t, (Double) fluxTrail.getValueAt(2, 0), 0);
    assertEquals(m.flux, (Double) fluxTrail.getValueAt(2, 1), 0);
    assertEquals("thetadegree", emf23.getColumnName(0));
    assertEquals(m.thetadegree, (Double) emf23.getValueAt(2, 0), 0);
    assertEquals(m.emf, (Double) emf23.getValueAt(2, 1), 0);
    ((AbstractButton) component("clearDataButton2")).doClick();
    assertEquals(0, dataTable(0).getRowCount());
    // One step after clearing adds a row again, so the empty table after _initialize() shows that
    // it clears the trails too.
    m._simulation.step();
    m._initialize();
    assertEquals(0, dataTable(5).getRowCount());
  }

  @Test
  public void sceneElementsFollowTheControls() {
    assertEquals("A'", property("Aprime", "text"));
    assertEquals("true", property("vectorField3DBField", "visible"));
    ((JCheckBox) component("Bfield")).doClick();
    ((JSlider) component("sliderB")).setValue(-100);
    // Unticking B field hides the field arrows, and a negative B (−1 here) swaps which magnet set
    // is shown.
    assertEquals("false", property("vectorField3DBField", "visible"));
    assertEquals("false", property("magnetsBgreat0", "visible"));
    assertEquals("true", property("magnetsBless0", "visible"));
  }
}
