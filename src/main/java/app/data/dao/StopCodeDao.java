/*
 * An interface with no methods that StopCodeDaoImpl implements.
 */
package app.data.dao;

public interface  StopCodeDao {

}
