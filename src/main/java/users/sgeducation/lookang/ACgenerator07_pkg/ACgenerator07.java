/*
 * Models the generator. Each step moves t on by dt and sets θ from the user's angle expression,
 * and _update() then derives flux, emf, current and side speed from θ and its rate of change.
 * _reset() restores the defaults and calls _initialize(), which restarts time, clears the trails
 * and calls the simulation's update(). _simulation and _view are never assigned here, yet main()
 * and the tests read them right after construction.
 */
package users.sgeducation.lookang.ACgenerator07_pkg;

import java.awt.Frame;
import java.net.URL;
import net.objecthunter.exp4j.ExpressionBuilder;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;

/**
 * The model: a rectangular coil ABCD of N turns, lengthx by lengthz, turning about its axle in a
 * uniform field Bz = B, with the flux through it, the emf it makes and the current in R.
 * θ is the angle between the coil's area vector and B.
 */
public class ACgenerator07 extends Model {
  public ACgenerator07Simulation _simulation;
  public ACgenerator07View _view;

  /** Field (µT), sides (m), resistance (Ω), angular velocity (deg/s); N turns. */
  public double B, lengthx, lengthz, R, omegadegree;
  public int N;
  /** θ(t) − π/2 in rad, an expression of t (s) and omega (rad/s). */
  public String angleFunction;
  public double t, dt, thetadegree;
  /** Flux, emf (µV), current (µA) and speed of sides AB and DC (m/s). */
  public double flux, emf, current, v;
  public boolean Bfield, motion, velocity, labels, currentElectron, showGraph, plotTime, plotAngle, showCurrent, showFlux, showEmf;
  public double fluxz;

  public ACgenerator07(String _windowName, Frame _frame, URL _codebase, LauncherApplet _applet, String[] _args, boolean _initializable) {
    super(_applet);
    new ACgenerator07Simulation(this, _windowName, _frame, _codebase, _initializable);
  }

  public static void main(String[] args) {
    ACgenerator07 model = new ACgenerator07(null, null, null, null, args, true);
    model._view.getComponent(model._simulation.getMainWindow()).setVisible(true);
  }

  public void _reset() {
    B = 10;
    lengthx = 0.5;
    lengthz = 0.5;
    N = 10;
    R = 10;
    omegadegree = 30;
    angleFunction = "omega*t";
    dt = 0.05;
    fluxz = 0;
    Bfield = motion = velocity = labels = currentElectron = true;
    showGraph = plotTime = plotAngle = showCurrent = showFlux = showEmf = true;
    _initialize();
  }

  public void _initialize() {
    t = 0;
    angle();
    _view.clearData();
    _simulation.update();
  }

  public void _step() {
    t += dt;
    angle();
  }

  public void _update() {
    double area = lengthx * lengthz, theta = Math.toRadians(thetadegree), rate = 0, h = 1e-6;
    try {
      // rate is dθ/dt in rad/s, found by a central difference over ±1e-6 s. Since θ = π/2 + f(t),
      // it equals f′(t), which is the constant omega for omega*t. If f fails, rate stays 0, and so
      // emf, current and v are 0 too.
      rate = (f(t + h) - f(t - h)) / (2 * h);
    } catch (RuntimeException e) {
      // an expression that does not parse: θ stands still
    }
    flux = B * area * Math.cos(theta);
    // This is −N·dΦ/dt, since d(B·A·cosθ)/dt = −B·A·sinθ·dθ/dt. With the defaults at t = 0 (θ =
    // 90°, rate π/6), it gives 10·10·0.25·1·0.5236 ≈ 13.09 µV and a current of 1.309 µA. flux is
    // for one turn only.
    emf = N * B * area * Math.sin(theta) * rate;
    current = emf / R;
    v = rate * lengthz / 2;
  }

  /** θ = π/2 + f(t), in degrees from 0 to 360; left where it is when f does not parse. */
  private void angle() {
    try {
      // Java's % keeps the sign, so adding 360 and taking % again maps −30° to 330°. With the
      // defaults, t = 2.5 s gives 90 + 30·2.5 = 165°.
      thetadegree = (Math.toDegrees(Math.PI / 2 + f(t)) % 360 + 360) % 360;
    } catch (RuntimeException e) {
      // θ stays
    }
  }

  /**
   * Parses angleFunction anew on every call, so an edited expression applies at once. One that
   * does not parse throws a RuntimeException, which both callers catch.
   */
  private double f(double at) {
    return new ExpressionBuilder(angleFunction).variables("t", "omega").build()
        .setVariable("t", at).setVariable("omega", Math.toRadians(omegadegree)).evaluate();
  }

  public ACgenerator07Simulation _getSimulation() {
    return _simulation;
  }

  public ACgenerator07View _getView() {
    return _view;
  }

  public int _getPreferredStepsPerDisplay() {
    return 1;
  }
}
