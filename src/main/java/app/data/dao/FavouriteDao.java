/*
 * Empty data access interface; the repository casts it to FavouriteDaoImpl to reach its
 * statements.
 */
package app.data.dao;

public interface FavouriteDao {
}
