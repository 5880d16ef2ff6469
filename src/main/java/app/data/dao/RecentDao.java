/*
 * Empty data access interface for recent trips; RecentDaoImpl holds its statement.
 */
package app.data.dao;

public interface RecentDao {
}
