// Stand-in for the MySQL client library, written from this project's callers.
package com.tomlost.MSSQL;

/** The project only creates it. */
public class MYSQL {
}
