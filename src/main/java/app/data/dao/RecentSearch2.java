package app.data.dao;

/**
 * One row of RecentDataMaster: a recent search of a service number or between two stations.
 */
public class RecentSearch2 {
    public Integer id;
    public Integer recentType;
    public Integer deviceId;
    public Integer fromStationID = 0;
    public Integer toStationID = 0;
    public String fromStationName = "";
    public String serviceNo;
    public String servicetypeId = "0";
    public String toStationName = "";
    public String createdon;
    public String modifiedon;
}
