// Stand-in for the ad SDK's signal-task environment; the code only passes it on.
package ads.client;

public class TaskEnvironment {
}
