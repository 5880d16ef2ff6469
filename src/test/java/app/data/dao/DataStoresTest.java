package app.data.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.alarm.AlarmHistoryDbHelper;

import com.draladex.commuter.Walk;
import com.draladex.commuter.api.bean.FavouriteMaster;
import com.draladex.commuter.api.bean.StopCodeModel;
import com.draladex.commuter.dbhelper.AppDatabase;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The favourites, recent-search, stop-code and alarm-history stores, as the screens call them. */
@RunWith(RobolectricTestRunner.class)
public class DataStoresTest {
    private Context context;

    @Rule
    public final TestRule process = Walk.freshProcess(null);

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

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
        FavouriteRepository.getInstance(context);
        FavouriteRepository repository = FavouriteRepository.RepositoryHolder.instance;
        FavouriteMaster route = favourite(3, 11, "Central", 12);
        assertEquals(0, repository.countFavourites(route));
        long first = repository.insertFavourite(route);
        assertTrue(first > 0);
        // the same favourite again finds its id taken: the insert fails and reports -1
        assertEquals(-1, repository.insertFavourite(route));
        repository.insertFavourite(favourite(3, 21, "Market", 22));
        repository.insertFavourite(favourite(1, 31, "Depot", 0));

        assertEquals(1, repository.countFavourites(route));
        List<FavouriteMaster> routes = repository.getFavourites(7, 3);
        assertEquals(2, routes.size());

        assertEquals(1, repository.deleteByFromToLocation("11", "12"));
        assertEquals(0, repository.countFavourites(route));
        assertEquals(1, (int) repository.new DeleteByFromIdNameTask().execute("31", "Depot").get());
        assertEquals(0, repository.getFavourites(7, 1).size());
    }

    @Test
    public void recentSearchesAreSavedAndReadBackNewestFirst() throws Exception {
        RecentRepository.database = AppDatabase.getInstance(context);
        RecentRepository repository = RecentRepository.InstanceHolder.INSTANCE;
        for (int i = 1; i <= 6; i++) {
            RecentSearch2 search = new RecentSearch2();
            search.recentType = 1;
            search.deviceId = 7;
            search.fromStationID = 0;
            search.toStationID = 0;
            search.serviceNo = "S" + i;
            search.createdon = String.valueOf(1000 + i);
            repository.new SaveRecentTask(search).execute().get();
        }
        List<RecentSearch2> recent = repository.new LoadRecentTask().execute(1).get();
        assertEquals(5, recent.size());
        assertEquals("S6", recent.get(0).serviceNo);
        assertEquals(0, repository.new LoadRecentTask().execute(2).get().size());
    }

    @Test
    public void stopCodesAreReplacedAndCleared() throws Exception {
        StopCodeRepository.getInstance(context);
        StopCodeRepository repository = StopCodeRepository.InstanceHolder.INSTANCE;
        StopCodeModel a = new StopCodeModel();
        a.setStationid(5);
        a.setStationname("Central");
        a.setStationcode("C5");
        StopCodeModel b = new StopCodeModel();
        b.setStationid(6);
        b.setStationname("Market");
        b.setStationcode("M6");
        repository.new InsertStopCodesTask(Arrays.asList(a, b)).execute().get();
        List<StopCodeModel> codes = repository.new LoadStopCodesTask().execute().get();
        assertEquals(2, codes.size());
        assertEquals("C5", codes.get(0).getStationcode());
        repository.new ClearStopCodesTask().execute().get();
        assertEquals(0, repository.new LoadStopCodesTask().execute().get().size());
    }

    @Test
    public void alarmHistoryKeepsOneAlarmPerStopAndTrip() {
        AlarmHistoryDbHelper helper = new AlarmHistoryDbHelper(context);
        assertFalse(helper.hasAlarmRecord("Central", "5", "T1"));
        helper.insertAlarm("Central", "5", "T1", "10:00", "10");
        assertTrue(helper.hasAlarmRecord("Central", "5", "T1"));
        assertTrue(helper.isAlarmLogged("Central", "5", "T1"));
        assertFalse(helper.isAlarmLogged("Central", "5", "T2"));
        helper.updateAlarm("Central", "5", "T1", "10:00", "5");
        assertEquals("5", helper.getMinBefore("Central", "5", "T1"));
        assertEquals("", helper.getMinBefore("Market", "6", "T1"));
    }
}
