/*
 * Connects the model, its view and the run-time settings, and supplies the localized text of the
 * view. The constructor links model and simulation to each other and builds the view. In an applet
 * it captures the window. It then sets the frame rate and steps per display, resets with autoplay
 * off, registers the description pages and applies a locale. The window name "AC_Generator" is
 * used in four places: the window list, the main window, the applet window capture and the first
 * element that setViewLocale configures. initMoodle opens a Moodle connection only when there is
 * an applet and all six required applet parameters are present.
 */
package users.sgeducation.lookang.ACgenerator07_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

/**
 * This sublcass of Simulation contains critical information about the model
 * organization that can be used by the Ejs run-time sytem.
 */
class ACgenerator07Simulation extends Simulation {
  /**
   * The one view of this simulation. It is assigned once in the constructor and later used by
   * setViewLocale to look up view elements by their names.
   */
  private ACgenerator07View mMainView;

  /**
   * Constructor
   */
  public ACgenerator07Simulation(final ACgenerator07 model, String _modelName,
      Frame _frame, URL _codebase, boolean _initializable) {
        // Sets the inherited videoUtil before anything else in the constructor runs.
        videoUtil = new VideoUtil();
    // The under-EJS flag is true only when the system property osp_ejs is exactly "true". Calling
    // equals on the literal gives false when the property is unset (null) instead of throwing.
    try {
      this.setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception e) {
      // System.getProperty can throw, for example a SecurityException inside an applet sandbox. In
      // that case the flag falls back to false so construction continues.
      this.setUnderEjs(false);
    }

    // The codebase and model are stored before the view is built, so the view constructor receives
    // a simulation that already has both.
    setCodebase(_codebase);
    setModel(model);
    // Back-reference from the model to this simulation, so model and simulation point at each
    // other.
    model._simulation = this;
    // The same view object is kept here in mMainView, given to the model as model._view and then
    // registered with setView, so all three refer to one instance.
    mMainView = new ACgenerator07View(this, _modelName, _frame);
    model._view = mMainView;
    setView(model._view);

    // Only when the model runs inside an applet, its window named "AC_Generator" is captured by
    // the applet under the same name that getMainWindow returns.
    if(model._isApplet()){
      model._getApplet().captureWindow(model, "AC_Generator");
    }
      
    // Requests 16 display frames per second.
    setFPS(16);

    // The number of model steps taken per displayed frame comes from the model, not from this
    // class.
    setStepsPerDisplay(model._getPreferredStepsPerDisplay());
    // Both branches reset and both end with autoplay off; they differ only in order. When
    // _initializable is true, autoplay is switched off before the reset runs.
    if (_initializable) { // Initializes if requested
      setAutoplay(false);
      reset();
    } else {
      reset(); // First reset, then turn autoplay off
      setAutoplay(false);
    }
    // Registers three description pages, each 647 by 300. Their names match the keys that
    // ACgenerator07Applet.init registers through _addHtmlPageInfo.
    addDescriptionPage("ACgeneratorEx", 647, 300, true);
    addDescriptionPage("ACgenerator", 647, 300, true);
    addDescriptionPage("Intro Page", 647, 300, true);
    // Rebuilds the description panel after all three pages are added, so it reflects the complete
    // set.
    recreateDescriptionPanel();
    // An applet "locale" parameter wins when present. The null check on _getApplet() comes first,
    // and the && stops evaluation before getParameter when there is no applet. Otherwise the
    // current locale item is applied again.
    if(model._getApplet()!=null && model._getApplet().getParameter("locale")!=null) setLocaleItem(LocaleItem.getLocaleItem(model._getApplet().getParameter("locale")),false);
    else setLocaleItem(this.getLocaleItem(),false);

  }

 /**
  * Builds a new list on each call, holding the single window name "AC_Generator".
  */
 public List<String> getWindowsList(){
    List<String> list = new ArrayList<String>();
      list.add("AC_Generator");
    return list;
  }
  /**
   * Same name as the sole entry of getWindowsList and the name used in captureWindow.
   */
  public String getMainWindow(){
    return "AC_Generator";
  }
  /**
   * Looks up each view element by name and, for some of them, sets language-dependent properties
   * such as text, format, tooltip, mnemonic, titles and labels. setProperty returns the element,
   * so several properties chain on one lookup. Lines that only look an element up leave its
   * properties as they were. Strings like "$\\theta$" and "$\\micro$" are passed to the view
   * unchanged.
   */
  protected void setViewLocale() {
    // The main window gets its title and a size given as "750,641" in one string.
    mMainView.getConfigurableElement("AC_Generator").setProperty("title","Alternating Current Generator Model").setProperty("size","750,641");
    mMainView.getConfigurableElement("drawingPanel3D");
    mMainView.getConfigurableElement("groupLoop");
    mMainView.getConfigurableElement("AAprime");
    mMainView.getConfigurableElement("AB");
    mMainView.getConfigurableElement("DDprime");
    mMainView.getConfigurableElement("DC");
    mMainView.getConfigurableElement("QB");
    mMainView.getConfigurableElement("QC");
    mMainView.getConfigurableElement("flux3");
    mMainView.getConfigurableElement("coilgroup");
    mMainView.getConfigurableElement("Label");
    // The labels A, B, C, D, P, Q, X, Y, A' and D' set here and below are single-letter tags on
    // the 3D scene. Their text is identical in this locale.
    mMainView.getConfigurableElement("A").setProperty("text","A");
    mMainView.getConfigurableElement("B").setProperty("text","B");
    mMainView.getConfigurableElement("C").setProperty("text","C");
    mMainView.getConfigurableElement("D").setProperty("text","D");
    mMainView.getConfigurableElement("axle");
    mMainView.getConfigurableElement("P").setProperty("text","P");
    mMainView.getConfigurableElement("Q").setProperty("text","Q");
    mMainView.getConfigurableElement("X").setProperty("text","X");
    mMainView.getConfigurableElement("Y").setProperty("text","Y");
    mMainView.getConfigurableElement("Aprime").setProperty("text","A'");
    mMainView.getConfigurableElement("Dprime").setProperty("text","D'");
    mMainView.getConfigurableElement("seeme").setProperty("text","*");
    mMainView.getConfigurableElement("mask");
    mMainView.getConfigurableElement("ring1red");
    mMainView.getConfigurableElement("analyticCurve3Dsplitringred");
    mMainView.getConfigurableElement("brushtop");
    mMainView.getConfigurableElement("segment3D0degree");
    mMainView.getConfigurableElement("segmentconnect");
    mMainView.getConfigurableElement("ring2blue");
    mMainView.getConfigurableElement("analyticCurve3D2splitringblack");
    mMainView.getConfigurableElement("brushbottom");
    mMainView.getConfigurableElement("segment3D2180degree");
    mMainView.getConfigurableElement("segment3D2180connect");
    mMainView.getConfigurableElement("rotatinghandle");
    mMainView.getConfigurableElement("cylinder3D2");
    mMainView.getConfigurableElement("handle");
    mMainView.getConfigurableElement("connection");
    mMainView.getConfigurableElement("connectingwiresplus");
    mMainView.getConfigurableElement("wiretop");
    mMainView.getConfigurableElement("wiretopdown");
    mMainView.getConfigurableElement("wirebotupconnectammeter22");
    mMainView.getConfigurableElement("plus").setProperty("text","+");
    mMainView.getConfigurableElement("wireplusammeter");
    mMainView.getConfigurableElement("connectingwiresminus");
    mMainView.getConfigurableElement("wiredown");
    mMainView.getConfigurableElement("wirebotup");
    mMainView.getConfigurableElement("wirebotupconnectammeter");
    mMainView.getConfigurableElement("minus").setProperty("text","-");
    mMainView.getConfigurableElement("resistorgroup");
    mMainView.getConfigurableElement("wiretop2");
    mMainView.getConfigurableElement("wiretopdown2");
    mMainView.getConfigurableElement("wireresistor");
    mMainView.getConfigurableElement("R").setProperty("text","R");
    mMainView.getConfigurableElement("R2");
    mMainView.getConfigurableElement("wiredown2");
    mMainView.getConfigurableElement("wireresistorconnect");
    mMainView.getConfigurableElement("Rupplus");
    mMainView.getConfigurableElement("Rupminus");
    mMainView.getConfigurableElement("Rupplus2");
    mMainView.getConfigurableElement("Rupminus2");
    mMainView.getConfigurableElement("particle");
    mMainView.getConfigurableElement("batterywire");
    mMainView.getConfigurableElement("batterytopy");
    mMainView.getConfigurableElement("batterybot");
    mMainView.getConfigurableElement("AD");
    mMainView.getConfigurableElement("textSet3D2");
    mMainView.getConfigurableElement("AB3");
    mMainView.getConfigurableElement("BC");
    mMainView.getConfigurableElement("DC3");
    mMainView.getConfigurableElement("textSet3D");
    mMainView.getConfigurableElement("topwireAprimeX");
    mMainView.getConfigurableElement("botwireDprimeY");
    mMainView.getConfigurableElement("motion");
    mMainView.getConfigurableElement("motionAB");
    mMainView.getConfigurableElement("motionDC");
    mMainView.getConfigurableElement("arrowSet3DF2falseforcenotrealwireright");
    mMainView.getConfigurableElement("arrowSet3DF3falseforcenotrealwireleft");
    mMainView.getConfigurableElement("velocity");
    mMainView.getConfigurableElement("arrowSet3DV1notcrictical");
    mMainView.getConfigurableElement("AB2");
    mMainView.getConfigurableElement("arrowSet3DV3notcritical");
    mMainView.getConfigurableElement("DC2");
    mMainView.getConfigurableElement("vectorField3DBField");
    mMainView.getConfigurableElement("l_current");
    mMainView.getConfigurableElement("magnetsBgreat0");
    mMainView.getConfigurableElement("box3D");
    mMainView.getConfigurableElement("N").setProperty("text","N");
    mMainView.getConfigurableElement("box3D2");
    mMainView.getConfigurableElement("S").setProperty("text","S");
    mMainView.getConfigurableElement("magnetsBless0");
    mMainView.getConfigurableElement("box3D3");
    mMainView.getConfigurableElement("N2").setProperty("text","N");
    mMainView.getConfigurableElement("box3D22");
    mMainView.getConfigurableElement("S2").setProperty("text","S");
    mMainView.getConfigurableElement("emfgenerated");
    mMainView.getConfigurableElement("emfparticle");
    mMainView.getConfigurableElement("groupAmmeter");
    mMainView.getConfigurableElement("box3D4");
    mMainView.getConfigurableElement("plane3D");
    mMainView.getConfigurableElement("arrow3D");
    mMainView.getConfigurableElement("analyticCurve3D");
    // Both ammeter zero labels carry the same "0 $\\micro$ A" text (here and in zero2).
    mMainView.getConfigurableElement("zero").setProperty("text","0 $\\micro$ A");
    mMainView.getConfigurableElement("currentreading");
    mMainView.getConfigurableElement("linezero");
    mMainView.getConfigurableElement("groupAmmeter2");
    mMainView.getConfigurableElement("box3D42");
    mMainView.getConfigurableElement("plane3D2");
    mMainView.getConfigurableElement("arrow3D2");
    mMainView.getConfigurableElement("analyticCurve3D2");
    mMainView.getConfigurableElement("zero2").setProperty("text","0 $\\micro$ A");
    mMainView.getConfigurableElement("currentreading2");
    mMainView.getConfigurableElement("linezero2");
    mMainView.getConfigurableElement("plus2").setProperty("text","+");
    mMainView.getConfigurableElement("minus2").setProperty("text","-");
    mMainView.getConfigurableElement("vectorA");
    mMainView.getConfigurableElement("arrow3D3");
    mMainView.getConfigurableElement("A2").setProperty("text","A");
    mMainView.getConfigurableElement("angletheta");
    mMainView.getConfigurableElement("theta").setProperty("text","$\\theta$");
    mMainView.getConfigurableElement("controlbottom");
    mMainView.getConfigurableElement("bottom2");
    mMainView.getConfigurableElement("panel4");
    mMainView.getConfigurableElement("panel");
    mMainView.getConfigurableElement("checkBox2");
    // The number fields from here on get a format string holding the label, a digit pattern and
    // the unit, such as "t = 0.0 s", plus a tooltip describing the quantity.
    mMainView.getConfigurableElement("ctadegree0360").setProperty("format","$\\theta$ = 000 deg").setProperty("tooltip","angular displacement of armature");
    mMainView.getConfigurableElement("omegadegree").setProperty("format","$\\omega$ = 000 deg/s").setProperty("tooltip","angular velocity of armature");
    mMainView.getConfigurableElement("time").setProperty("format","t = 0.0 s").setProperty("tooltip","time t");
    mMainView.getConfigurableElement("flux2");
    mMainView.getConfigurableElement("checkBox4");
    mMainView.getConfigurableElement("flux").setProperty("format","$\\Phi$ = 0.0 Wb").setProperty("tooltip","magnetic flux in Weber (Wb)");
    mMainView.getConfigurableElement("emf").setProperty("format","$\\epsilon$ = 0.0 $\\micro$ V").setProperty("tooltip","induced electromotive force emf in $\\micro$V");
    mMainView.getConfigurableElement("cuyrrent");
    mMainView.getConfigurableElement("current").setProperty("format","i=0.00 $\\micro$ A").setProperty("tooltip","induced current in the circuit produced by the electromagnetic induction in the coilsied by the ");
    mMainView.getConfigurableElement("motion2");
    mMainView.getConfigurableElement("motion3").setProperty("mnemonic","v").setProperty("tooltip","To visualize motion v");
    mMainView.getConfigurableElement("motion4").setProperty("format","v = 0.0 m/s").setProperty("tooltip","To visualize motion v");
    mMainView.getConfigurableElement("bottom3");
    mMainView.getConfigurableElement("Bfield2");
    mMainView.getConfigurableElement("Bfield").setProperty("mnemonic","b").setProperty("tooltip","To visualize the external magnetic field from the NS magnets in the z direction");
    // The magnetic-field slider, the coil lengths, the turn count and the resistance each take
    // their display format from these strings.
    mMainView.getConfigurableElement("sliderB").setProperty("format","Bz=0.00 $\\micro$ T").setProperty("tooltip","External magnetic field from the NS magnets in the z direction");
    mMainView.getConfigurableElement("lengthx").setProperty("format","Lengthx=0.00 m").setProperty("tooltip","length of coil in x direction");
    mMainView.getConfigurableElement("lengthz").setProperty("format","Lengthz=0.00 m").setProperty("tooltip","length of coil in z direction");
    mMainView.getConfigurableElement("N3").setProperty("format","N = 0").setProperty("tooltip","number of turns of coils in the loop");
    mMainView.getConfigurableElement("R3").setProperty("format","R = 0 $\\Omega$").setProperty("tooltip","resistance conneted to the loop generating induced e.m.f");
    mMainView.getConfigurableElement("bottom1");
    mMainView.getConfigurableElement("functionPanel");
    // The label in front of the angle function field reads θ(t) - pi/2 =. The function itself is
    // held in angleFunction, which gets no text here.
    mMainView.getConfigurableElement("angleLabel").setProperty("text","  $\\theta$(t) - pi/2 = ").setProperty("tooltip","angle of loop as a function of time");
    mMainView.getConfigurableElement("angleFunction");
    mMainView.getConfigurableElement("showGraphCheck").setProperty("text","show graph");
    mMainView.getConfigurableElement("currentelectron").setProperty("mnemonic","c").setProperty("tooltip","current or electron");
    mMainView.getConfigurableElement("velocity2").setProperty("text","velocity").setProperty("mnemonic","v").setProperty("tooltip","to visualize the velocity of the charged particles");
    mMainView.getConfigurableElement("label2").setProperty("text","labels?").setProperty("mnemonic","l").setProperty("tooltip","to see text labels for ease of verbalization");
    mMainView.getConfigurableElement("button");
    // The play/pause toggle gets two images from the Open Source Physics resource path: imageOn is
    // the play icon and imageOff is the pause icon.
    mMainView.getConfigurableElement("playPauseButton").setProperty("tooltip","paly / pause simulation").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
    mMainView.getConfigurableElement("stepButton").setProperty("image","/org/opensourcephysics/resources/controls/images/stepforward.gif");
    mMainView.getConfigurableElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("tooltip","reset simulation");
    mMainView.getConfigurableElement("flux4");
    mMainView.getConfigurableElement("flux5").setProperty("tooltip","z axis slider for the flux visualization");
    mMainView.getConfigurableElement("left").setProperty("borderTitle","Data Plot");
    // The time plot and the angle plot below share the same y-axis title, covering both current
    // and flux.
    mMainView.getConfigurableElement("time22").setProperty("title","Flux and Current vs Time").setProperty("titleX","time(s)").setProperty("titleY","current($\\mu$A) & flux (A.U.)");
    // Each trail gets its own axis labels; only the flux trails also set an x label ("time" here,
    // "angle" in fluxTrail2).
    mMainView.getConfigurableElement("fluxTrail").setProperty("xLabel","time").setProperty("yLabel","flux");
    mMainView.getConfigurableElement("currentTrail").setProperty("yLabel","current");
    mMainView.getConfigurableElement("emfTrail").setProperty("yLabel","emf");
    mMainView.getConfigurableElement("angle2").setProperty("title","Flux and Current vs Angle $\\theta$").setProperty("titleX","Angle $\\theta$ (deg)").setProperty("titleY","current($\\mu$A) & flux (A.U.)");
    mMainView.getConfigurableElement("fluxTrail2").setProperty("xLabel","angle").setProperty("yLabel","flux");
    mMainView.getConfigurableElement("currentTrail22").setProperty("yLabel","current");
    mMainView.getConfigurableElement("currentLabel22").setProperty("text","  -Current");
    mMainView.getConfigurableElement("fluxLabel22").setProperty("text","  -flux");
    mMainView.getConfigurableElement("emf32").setProperty("text","  -emf");
    mMainView.getConfigurableElement("emf23").setProperty("yLabel","emf");
    mMainView.getConfigurableElement("dataControlPanel2");
    // The data control buttons get icons from the same Open Source Physics resource path as the
    // playback buttons.
    mMainView.getConfigurableElement("clearDataButton2").setProperty("image","/org/opensourcephysics/resources/controls/images/erase.gif").setProperty("tooltip","Clears the data.");
    mMainView.getConfigurableElement("dataToolButton2").setProperty("image","/org/opensourcephysics/resources/controls/images/wrench_monkey.gif").setProperty("tooltip","Opens the data tool.");
    mMainView.getConfigurableElement("checkBox3").setProperty("text","vs time");
    mMainView.getConfigurableElement("checkBox22").setProperty("text","vs angle");
    mMainView.getConfigurableElement("current22").setProperty("text","current");
    mMainView.getConfigurableElement("flux22").setProperty("text","flux");
    mMainView.getConfigurableElement("emf42").setProperty("text","emf");
    // The library call comes last, so the model-specific properties above are in place before the
    // Easy Java Simulations messages are translated.
    super.setViewLocale(); // Finally translates the Easy Java Simulations messages
  }
    /**
     * Initialize the Moodle interaction connection
     */
public LauncherApplet initMoodle()
    {
        LauncherApplet theApplet = super.initMoodle();

        // With no applet there are no parameters to read, so the method returns the null at once.
        if (theApplet == null)
            return theApplet; // no applet, so no Moodle connection
        
        // exit if you do not have the Moodle parameters needed
        if (theApplet.getParameter("moodle_upload_file") == null)
            return theApplet;

        // Each check in this chain stops at the first missing parameter. All six
        // (moodle_upload_file, ejsapp_id, user_id, context_id, language and username) must be
        // non-null before a connection is built.
        if (theApplet.getParameter("ejsapp_id") == null)
            return theApplet;

        if (theApplet.getParameter("user_id") == null)
            return theApplet;

        if (theApplet.getParameter("context_id") == null)
            return theApplet;

        if (theApplet.getParameter("language") == null)
            return theApplet;

        if (theApplet.getParameter("username") == null)
            return theApplet;

        // Reached only when all six parameters exist. The connection is kept in the inherited
        // moodle field and is built from both the applet and this simulation.
        this.moodle = new MoodleConnection(theApplet, this);

        return theApplet;
    }

}
