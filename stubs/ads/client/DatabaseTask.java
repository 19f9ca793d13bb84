// Stand-in for the ad SDK's task on the offline signal database.
package ads.client;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseTask {
  void execute(SQLiteDatabase database) throws Exception;
}
