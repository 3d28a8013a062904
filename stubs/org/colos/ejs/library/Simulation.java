// Stand-in for the EJS simulation runtime, written for this project: runs the model on a Swing timer,
// joins it to its view and shows the model's description pages.
package org.colos.ejs.library;

import java.awt.Dimension;
import java.awt.Window;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.Timer;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class Simulation {
  public MoodleConnection moodle;
  public VideoUtil videoUtil;
  private Model model;
  private EjsControl view;
  private URL codebase;
  private boolean underEjs, autoplay;
  private int stepsPerDisplay = 1;
  private final Timer timer = new Timer(0, e -> step());
  private LocaleItem localeItem = LocaleItem.getLocaleItem(Locale.getDefault().toLanguageTag());
  private final List<String> pages = new ArrayList<>();
  private Dimension pageSize;
  private JFrame descriptionWindow;

  public void setUnderEjs(boolean underEjs) {
    this.underEjs = underEjs;
  }

  public void setCodebase(URL codebase) {
    this.codebase = codebase;
  }

  public void setModel(Model model) {
    this.model = model;
  }

  public Model getModel() {
    return model;
  }

  public void setView(EjsControl view) {
    this.view = view;
  }

  public void setFPS(int framesPerSecond) {
    timer.setDelay(1000 / framesPerSecond);
  }

  public void setStepsPerDisplay(int steps) {
    stepsPerDisplay = steps;
  }

  public void setAutoplay(boolean autoplay) {
    this.autoplay = autoplay;
  }

  public boolean isPlaying() {
    return timer.isRunning();
  }

  public void play() {
    timer.start();
    view.update();
  }

  public void pause() {
    timer.stop();
    view.update();
  }

  public void step() {
    for (int i = 0; i < stepsPerDisplay; i++) {
      model._step();
      model._update();
      view.collectData();
    }
    view.update();
  }

  public void reset() {
    timer.stop();
    model._reset();
    if (autoplay) play();
  }

  /** The fixed relations, then the view: after any change made in the view. */
  public void update() {
    model._update();
    view.update();
  }

  public void addDescriptionPage(String name, int width, int height, boolean visible) {
    if (visible) pages.add(name);
    pageSize = new Dimension(width, height);
  }

  /** A window with one tab a page, each showing the page's HTML. */
  public void recreateDescriptionPanel() {
    JTabbedPane tabs = new JTabbedPane();
    for (String name : pages) {
      String[] info = Model.htmlPages.get(name);
      URL url = info == null ? null : ResourceLoader.getURL(info[1]);
      if (url != null) try {
        tabs.add(info[0], new JScrollPane(new JEditorPane(url)));
      } catch (IOException e) {
        System.err.println("Description page " + url + " unreadable: " + e);
      }
    }
    if (descriptionWindow != null) descriptionWindow.dispose();
    if (tabs.getTabCount() == 0) return;
    descriptionWindow = new JFrame("Description");
    descriptionWindow.add(tabs);
    descriptionWindow.setSize(pageSize);
    descriptionWindow.setLocationByPlatform(true);
    descriptionWindow.setVisible(true);
  }

  public LocaleItem getLocaleItem() {
    return localeItem;
  }

  public void setLocaleItem(LocaleItem item, boolean fromUser) {
    localeItem = item;
    setViewLocale();
  }

  /** Shows the texts and formats just set; this runtime has no messages of its own to translate. */
  protected void setViewLocale() {
    view.update();
  }

  public LauncherApplet initMoodle() {
    return model._getApplet();
  }

  public abstract List<String> getWindowsList();

  public void onExit() {
    timer.stop();
    for (String name : getWindowsList()) ((Window) view.getComponent(name)).dispose();
    if (descriptionWindow != null) descriptionWindow.dispose();
  }
}
