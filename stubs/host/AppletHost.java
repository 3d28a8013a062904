// Applet host stand-in, written for this project: does a browser's part for an applet and no more.
// It creates the applet named first, gives it its code base and the name=value parameters that
// follow, calls init() and start(), shows it in a window and calls stop() when that window closes.
package host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JFrame;

public class AppletHost implements AppletStub {
  private final Map<String, String> parameters = new HashMap<>();
  private URL codeBase;

  public static void main(String[] args) throws Exception {
    start(args);
  }

  public static Applet start(String... args) throws Exception {
    AppletHost host = new AppletHost();
    for (int i = 1; i < args.length; i++) {
      String[] parameter = args[i].split("=", 2);
      host.parameters.put(parameter[0], parameter[1]);
    }
    Class<?> type = Class.forName(args[0]);
    host.codeBase = type.getProtectionDomain().getCodeSource().getLocation();
    Applet applet = (Applet) type.getDeclaredConstructor().newInstance();
    applet.setStub(host);
    applet.init();
    applet.start();
    JFrame window = new JFrame(args[0]);
    window.add(applet);
    window.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        applet.stop();
        window.dispose();
      }
    });
    window.pack();
    window.setVisible(true);
    return applet;
  }

  /**
   * Always true here, even after stop(), unlike a browser's stub, which turns false just before
   * stop().
   */
  public boolean isActive() {
    return true;
  }

  /**
   * Returns the code base; a browser gives the URL of the page that holds the applet.
   */
  public URL getDocumentBase() {
    return codeBase;
  }

  public URL getCodeBase() {
    return codeBase;
  }

  public String getParameter(String name) {
    return parameters.get(name);
  }

  public AppletContext getAppletContext() {
    return null;
  }

  public void appletResize(int width, int height) {
  }
}
