// Stand-in for the ad SDK's reflective signal task: resolves a static method by class and method
// name and keeps the builder that the task writes its signal into.
package ads.client;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class SignalTask {
  public final SignalsBuilder builder;
  // The static method named by the constructor, or null when the names do not resolve.
  public Method method;

  public SignalTask(TaskEnvironment environment, String className, String methodName, SignalsBuilder builder,
      int hash, int signalId) {
    this.builder = builder;
    try {
      this.method = Class.forName(className).getDeclaredMethod(methodName);
    } catch (ClassNotFoundException | NoSuchMethodException e) {
      this.method = null;
    }
  }

  public abstract void updateAdId() throws IllegalAccessException, InvocationTargetException;
}
