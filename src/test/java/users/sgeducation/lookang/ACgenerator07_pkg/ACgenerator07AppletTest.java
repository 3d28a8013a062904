/*
 * Runs the generator as an applet inside AppletHost, which takes name=value parameters after the
 * class name. The tests check what the applet does with those parameters: its view placed inside
 * the applet, the description window with three tabs, a decimal comma from locale=es, and a Moodle
 * link made only when all six Moodle parameters are given. Each test closes the host window, and
 * the first expects that to dispose the description window as well.
 */
package users.sgeducation.lookang.ACgenerator07_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import host.AppletHost;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.colos.ejs.library.LauncherApplet;
import org.junit.Test;

public class ACgenerator07AppletTest {
  private static final String[] MOODLE = {"moodle_upload_file=f", "ejsapp_id=1", "user_id=2", "context_id=3", "language=en", "username=u"};

  private static LauncherApplet start(String... parameters) throws Exception {
    // args[0] names the applet class that AppletHost creates. The rest become the applet's
    // parameters.
    String[] args = new String[parameters.length + 1];
    args[0] = ACgenerator07Applet.class.getName();
    System.arraycopy(parameters, 0, args, 1, parameters.length);
    return (LauncherApplet) AppletHost.start(args);
  }

  private static void close(LauncherApplet applet) {
    Window host = SwingUtilities.getWindowAncestor(applet);
    host.dispatchEvent(new WindowEvent(host, WindowEvent.WINDOW_CLOSING));
  }

  @Test
  public void initCapturesTheWindowShowsThePagesAndTakesTheLocale() throws Exception {
    LauncherApplet applet = start("locale=es");
    assertTrue(SwingUtilities.isDescendingFrom(applet._view.getComponent("controlbottom"), applet));
    // getFrames() also returns hidden and disposed frames, so the filter keeps only the
    // description window that is showing.
    JFrame pages = (JFrame) Arrays.stream(Frame.getFrames()).filter(f -> "Description".equals(f.getTitle()) && f.isShowing()).findFirst().get();
    JTabbedPane tabs = (JTabbedPane) pages.getContentPane().getComponent(0);
    assertEquals(3, tabs.getTabCount());
    assertEquals("Intro Page", tabs.getTitleAt(2));
    assertEquals(647, pages.getWidth());
    // locale=es gives a decimal comma, so t = 0 shows as 0,0.
    assertEquals("t = 0,0 s", ((JTextField) applet._view.getComponent("time")).getText());
    close(applet);
    assertFalse(pages.isDisplayable());
  }

  @Test
  public void moodleConnectionNeedsAllSixParameters() throws Exception {
    LauncherApplet applet = start(MOODLE);
    assertEquals("u", applet._simulation.moodle.parameters.get("username"));
    close(applet);
    // Only the first five are passed, which drops username, so no connection is made.
    applet = start(Arrays.copyOf(MOODLE, 5));
    assertNull(applet._simulation.moodle);
    close(applet);
  }
}
