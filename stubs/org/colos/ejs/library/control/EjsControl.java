// Stand-in for the EJS view runtime, written for this project: a view's elements by name, joined to
// the model's public fields and refreshed by update(). Plots hand on to JFreeChart, and
// showDataTool() stands in for the data tool: a table of each trail's points.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import org.colos.ejs.library.Simulation;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public class EjsControl {
  protected final Simulation simulation;
  private final Object model;
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final List<Runnable> bindings = new ArrayList<>(), points = new ArrayList<>();

  public EjsControl(Simulation simulation) {
    this.simulation = simulation;
    model = simulation.getModel();
  }

  public ControlElement getConfigurableElement(String name) {
    return elements.get(name);
  }

  public Component getComponent(String name) {
    return (Component) elements.get(name).component;
  }

  /** Registers an element; a component is placed in its parent's container. */
  protected ControlElement add(String name, Object component, String parent, Object where) {
    if (parent != null) ((Container) elements.get(parent).component).add((Component) component, where);
    ControlElement element = new ControlElement(this, component);
    elements.put(name, element);
    return element;
  }

  /** A control that shows the model's field and sets it when the user changes it. */
  protected ControlElement control(String name, Component component, String parent, String field) {
    return add(name, component, parent, null).link(field);
  }

  protected void button(String name, String parent, Runnable action) {
    JButton button = new JButton();
    button.setMargin(new Insets(2, 2, 2, 2));
    button.addActionListener(e -> action.run());
    add(name, button, parent, null);
  }

  /** At each update the element's property takes the value; an element not yet made is a 3D stand-in. */
  protected void bind(String name, String property, Supplier<Object> value) {
    ControlElement element = elements.computeIfAbsent(name, n -> new ControlElement(this, null));
    bindings.add(() -> {
      Object v = value.get();
      if (v != null) element.setProperty(property, String.valueOf(v));
    });
  }

  protected void plot(String name, String parent, Object where) {
    JFreeChart chart = ChartFactory.createXYLineChart(null, null, null, new XYSeriesCollection());
    chart.removeLegend();
    ChartPanel panel = new ChartPanel(chart);
    panel.setPreferredSize(new Dimension(340, 220));
    add(name, panel, parent, where);
  }

  /** A trail of the points (x, y) in a plot, one each step, shown while the field visible is true. */
  protected void trail(String name, String plot, String x, String y, String visible, Color color) {
    XYPlot xyPlot = ((ChartPanel) getComponent(plot)).getChart().getXYPlot();
    XYSeriesCollection data = (XYSeriesCollection) xyPlot.getDataset();
    XYSeries series = new XYSeries(name, false, true);
    data.addSeries(series);
    int index = data.getSeriesCount() - 1;
    xyPlot.getRenderer().setSeriesPaint(index, color);
    add(name, series, null, null).setProperty("xLabel", x).setProperty("yLabel", y);
    bindings.add(() -> xyPlot.getRenderer().setSeriesVisible(index, (Boolean) get(visible)));
    points.add(() -> series.add((Number) get(x), (Number) get(y)));
  }

  public void update() {
    bindings.forEach(Runnable::run);
    elements.values().forEach(ControlElement::update);
  }

  public void collectData() {
    points.forEach(Runnable::run);
  }

  public void clearData() {
    for (ControlElement element : elements.values())
      if (element.component instanceof XYSeries) ((XYSeries) element.component).clear();
  }

  public JFrame showDataTool() {
    JTabbedPane tabs = new JTabbedPane();
    elements.forEach((name, element) -> {
      if (!(element.component instanceof XYSeries)) return;
      XYSeries series = (XYSeries) element.component;
      Object[][] rows = new Object[series.getItemCount()][];
      for (int i = 0; i < rows.length; i++) rows[i] = new Object[] {series.getX(i), series.getY(i)};
      Object[] columns = {element.getProperty("xLabel"), element.getProperty("yLabel")};
      tabs.add(name, new JScrollPane(new JTable(rows, columns)));
    });
    JFrame tool = new JFrame("Data Tool");
    tool.add(tabs);
    tool.setSize(400, 300);
    tool.setVisible(true);
    return tool;
  }

  Object get(String field) {
    try {
      return model.getClass().getField(field).get(model);
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException(field, e);
    }
  }

  void set(String field, Object value) {
    try {
      Field f = model.getClass().getField(field);
      f.set(model, f.getType() == int.class ? Integer.valueOf((int) Math.round((Double) value)) : value);
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException(field, e);
    }
  }
}
