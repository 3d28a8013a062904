// Stand-in for the EJS link to a Moodle server, which is not rebuilt here: it keeps the six
// parameters that the applet was given for it.
package org.colos.ejs.library;

import java.util.HashMap;
import java.util.Map;

public class MoodleConnection {
  public final Map<String, String> parameters = new HashMap<>();

  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
    for (String name : new String[] {"moodle_upload_file", "ejsapp_id", "user_id", "context_id", "language", "username"})
      parameters.put(name, applet.getParameter(name));
  }
}
