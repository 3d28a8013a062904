package users.sgeducation.lookang.ACgenerator07_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * An instance of subclass <code>ACgenerator07Applet</code> is an 
 * applet of the model.
 * @see ACgenerator07
 */
public class ACgenerator07Applet extends LauncherApplet {
  static { 
     // Runs once when the class loads, before any applet instance exists, so these runtime tool
     // flags are already off when init() builds the model.
     OSPRuntime.loadTranslatorTool = false;
     OSPRuntime.loadVideoTool = false;
     OSPRuntime.loadExportTool = false;
  }

/** Initializes the applet, registers the HTML pages and creates the model
*/

public void init() {
    super.init();
    ResourceLoader.addAppletSearchPath("/users/sgeducation/lookang/");
    ResourceLoader.addSearchPath(getCodeBase()+"users/sgeducation/lookang/");
    ResourceLoader.addSearchPath("users/sgeducation/lookang/");
    // The first argument is the page name that the simulation's addDescriptionPage calls must use
    // to refer to this page.
    ACgenerator07._addHtmlPageInfo("ACgeneratorEx", "_default_", "ACgeneratorEx", "/users/sgeducation/lookang/ACgenerator/ACgeneratorEx.html");
    ACgenerator07._addHtmlPageInfo("ACgenerator", "_default_", "ACgenerator", "/users/sgeducation/lookang/ACgenerator/ACgenerator.html");
    ACgenerator07._addHtmlPageInfo("Intro Page", "_default_", "Intro Page", "./ACgenerator07_Intro_3.html");

  // With a parent frame, the model gets the window name and that frame; otherwise both are null
  // and it runs as a plain applet.
  if (getParentFrame() != null){ // if a Frame there is a launcher
    _model = new ACgenerator07("AC_Generator", getParentFrame(), getCodeBase(), this, null, true);
    _simulation = _model._getSimulation();
    _view = _model._getView();
  } 
else { // not a Frame run just as an applet without any launcher
    _model = new ACgenerator07(null, null, getCodeBase(), this, null, true);
    _simulation = _model._getSimulation();
    _view = _model._getView();
  }
    _simulation.initMoodle();
}
public void _reset(){
	_model._reset();
}
public void _initialize(){
	((ACgenerator07) _model)._initialize();
}  
public void stop(){
  _model.getSimulation().onExit();
}

}
