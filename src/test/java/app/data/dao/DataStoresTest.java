/*
 * Robolectric tests of FavouriteRepository and RecentRepository on the app database, each run
 * under Walk.freshProcess. The favourites test builds FavouriteMaster rows for device 7 and checks
 * that inserting returns a positive id and returns the same id for a duplicate; it then counts,
 * lists by device and type, and deletes by from and to ids and by from id and name. The recent
 * test saves six searches of type 1 with rising createdon values and expects the newest five back
 * for type 1 and none for type 2.
 */
package app.data.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.draladex.commuter.Walk;
import com.draladex.commuter.api.bean.FavouriteMaster;
import com.draladex.commuter.dbhelper.AppDatabase;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The favourites and recent-search stores, as the screens call them. */
@RunWith(RobolectricTestRunner.class)
public class DataStoresTest {
    private Context context;

    @Rule
    public final TestRule process = Walk.freshProcess(null);

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Device 7 is fixed for every favourite; a to id of 0 stands for a favourite with no
     * destination.
     */
    private static FavouriteMaster favourite(int type, int from, String fromName, int to) {
        FavouriteMaster master = new FavouriteMaster();
        master.setDeviceID(7);
        master.setFavouritesTypeID(type);
        master.setFromLocationId(from);
        master.setFromLocationName(fromName);
        master.setToLocationId(to);
        return master;
    }

    @Test
    public void favouritesAreAddedCountedListedAndDeleted() throws Exception {
        // getInstance is called for its effect of filling the holder, which the next line then
        // reads directly.
        FavouriteRepository.getInstance(context);
        FavouriteRepository repository = FavouriteRepository.RepositoryHolder.instance;
        FavouriteMaster route = favourite(3, 11, "Central", 12);
        // A count of zero before any insert shows the store starts empty for this test.
        assertEquals(0, repository.countFavourites(route));
        long first = repository.insertFavourite(route);
        assertTrue(first > 0);
        // the same favourite again finds its own id and replaces that row
        assertEquals(first, repository.insertFavourite(route));
        // This second route shares type 3, while the next favourite is type 1, so listing device
        // 7, type 3 returns two rows.
        repository.insertFavourite(favourite(3, 21, "Market", 22));
        repository.insertFavourite(favourite(1, 31, "Depot", 0));

        assertEquals(1, repository.countFavourites(route));
        List<FavouriteMaster> routes = repository.getFavourites(7, 3);
        assertEquals(2, routes.size());

        // Ids are passed as strings, and the result is the number of rows deleted.
        assertEquals(1, repository.deleteByFromToLocation("11", "12"));
        assertEquals(0, repository.countFavourites(route));
        // get() blocks until the task finishes; its result is the deleted-row count.
        assertEquals(1, (int) repository.new DeleteByFromIdNameTask().execute("31", "Depot").get());
        assertEquals(0, repository.getFavourites(7, 1).size());
    }

    @Test
    public void recentSearchesAreSavedAndReadBackNewestFirst() throws Exception {
        // The static database field must be set before the holder's instance runs any task.
        RecentRepository.database = AppDatabase.getInstance(context);
        RecentRepository repository = RecentRepository.InstanceHolder.INSTANCE;
        for (int i = 1; i <= 6; i++) {
            RecentSearch2 search = new RecentSearch2();
            search.recentType = 1;
            search.deviceId = 7;
            search.fromStationID = 0;
            search.toStationID = 0;
            search.serviceNo = "S" + i;
            // createdon runs "1001" to "1006"; all have four digits, so text order and number
            // order agree and "1006" is the newest.
            search.createdon = String.valueOf(1000 + i);
            // get() waits for each save, so the six rows are written in order.
            repository.new SaveRecentTask(search).execute().get();
        }
        List<RecentSearch2> recent = repository.new LoadRecentTask().execute(1).get();
        // Six were saved and five came back, so loading stops at five, newest first, with S6 at
        // the head.
        assertEquals(5, recent.size());
        assertEquals("S6", recent.get(0).serviceNo);
        // Nothing was saved with type 2, so the type filter leaves the list empty.
        assertEquals(0, repository.new LoadRecentTask().execute(2).get().size());
    }
}
