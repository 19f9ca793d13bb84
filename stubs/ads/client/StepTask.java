// Stand-in for the ad SDK's step of a task.
package ads.client;

public interface StepTask {
  void run();
}
