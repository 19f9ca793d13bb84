/*
 * Callback pair for a countdown: ticks with the milliseconds remaining, then completion.
 */
package ads.client;

public interface CountdownCallback {
  void onComplete();
  void onTick(long millisUntilFinished);
}
