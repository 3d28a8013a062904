// Stand-in for an EJS view element, written for this project (see EjsControl): keeps its properties
// and shows them on its Swing component, and shows and sets the model's field it is linked to.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;

public class ControlElement {
  private static final String[] GREEK = {"theta", "θ", "omega", "ω", "Phi", "Φ", "epsilon", "ε", "micro", "µ", "mu", "μ", "Omega", "Ω"};
  private static final Pattern NUMBER = Pattern.compile("[0#][0#.,]*");
  private final EjsControl control;
  final Object component;
  private final Map<String, String> properties = new HashMap<>();
  private String field;
  private Object shown;
  private boolean updating;

  ControlElement(EjsControl control, Object component) {
    this.control = control;
    this.component = component;
  }

  public String getProperty(String property) {
    return properties.get(property);
  }

  public ControlElement setProperty(String property, String value) {
    for (int i = 0; i < GREEK.length; i += 2) value = value.replace("$\\" + GREEK[i] + "$", GREEK[i + 1]);
    properties.put(property, value);
    shown = null;
    Object c = component;
    JFreeChart chart = c instanceof ChartPanel ? ((ChartPanel) c).getChart() : null;
    switch (property) {
      case "title":
        if (chart != null) chart.setTitle(value);
        else ((Frame) c).setTitle(value);
        break;
      case "titleX":
        chart.getXYPlot().getDomainAxis().setLabel(value);
        break;
      case "titleY":
        chart.getXYPlot().getRangeAxis().setLabel(value);
        break;
      case "size":
        String[] size = value.split(",");
        ((Component) c).setSize(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
        break;
      case "text":
        if (c instanceof JLabel) ((JLabel) c).setText(value);
        else if (c instanceof AbstractButton) ((AbstractButton) c).setText(value);
        break;
      case "tooltip":
        ((JComponent) c).setToolTipText(value);
        break;
      case "mnemonic":
        ((AbstractButton) c).setMnemonic(value.charAt(0));
        break;
      case "borderTitle":
        ((JComponent) c).setBorder(BorderFactory.createTitledBorder(value));
        break;
      case "image":
        URL url = getClass().getResource(value);
        ((AbstractButton) c).setIcon(url == null ? null : new ImageIcon(url));
        ((AbstractButton) c).setText(url == null ? value.substring(value.lastIndexOf('/') + 1) : null);
        break;
      case "visible":
        if (c instanceof Component) ((Component) c).setVisible(Boolean.parseBoolean(value));
    }
    return this;
  }

  public ControlElement link(String field) {
    this.field = field;
    if (component instanceof JSlider) {
      JSlider slider = (JSlider) component;
      slider.addChangeListener(e -> changed(slider.getValue() / 100.0));
    } else if (component instanceof JCheckBox) {
      JCheckBox box = (JCheckBox) component;
      box.addActionListener(e -> changed(box.isSelected()));
    } else if (((JTextField) component).isEditable()) {
      JTextField text = (JTextField) component;
      text.addActionListener(e -> changed(text.getText()));
    }
    return this;
  }

  private void changed(Object value) {
    if (updating) return;
    control.set(field, value);
    control.simulation.update();
  }

  void update() {
    if (field == null) return;
    Object value = control.get(field);
    if (value.equals(shown)) return;
    shown = value;
    updating = true;
    if (component instanceof JSlider) {
      JSlider slider = (JSlider) component;
      slider.setValue((int) Math.round(((Number) value).doubleValue() * 100));
      slider.setBorder(BorderFactory.createTitledBorder(format(value)));
    } else if (component instanceof JCheckBox) ((JCheckBox) component).setSelected((Boolean) value);
    else ((JTextField) component).setText(format(value));
    updating = false;
  }

  /** The value in the format property: its number part is a DecimalFormat pattern. */
  private String format(Object value) {
    String format = properties.get("format");
    Matcher number = NUMBER.matcher(format == null ? "" : format);
    if (!number.find()) return String.valueOf(value);
    DecimalFormat decimal = new DecimalFormat(number.group(), DecimalFormatSymbols.getInstance(control.simulation.getLocaleItem().getLocale()));
    return format.substring(0, number.start()) + decimal.format(value) + format.substring(number.end());
  }
}
