/*
 * Stand-in for the platform's entity service: SELECT and UPDATE by JDBC on the entity's table, in
 * the database that the system property wtc.db.url names (without it, an in-memory H2 one).
 */
package kd.hr.hbp.business.servicehelper;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public class HRBaseServiceHelper {

    private final String entityName;

    public HRBaseServiceHelper(String entityName) {
        this.entityName = entityName;
    }

    public DataSet queryDataSet(String algoKey, String selectFields, QFilter[] filters) {
        return new DataSet(Arrays.asList(query(selectFields, filters)));
    }

    public DynamicObject[] query(String selectFields, QFilter[] filters) {
        List<Object> params = new ArrayList<>();
        String sql = "SELECT " + selectFields + " FROM " + entityName + Arrays.stream(filters)
                .map(filter -> filter.toSql(params)).collect(Collectors.joining(" AND ", " WHERE ", ""));
        List<DynamicObject> result = new ArrayList<>();
        try (Connection conn = connect(); ResultSet rs = prepare(conn, sql, params).executeQuery()) {
            ResultSetMetaData meta = rs.getMetaData();
            while (rs.next()) {
                DynamicObject dy = new DynamicObject();
                for (int c = 1; c <= meta.getColumnCount(); c++) {
                    dy.set(meta.getColumnLabel(c).toLowerCase(), rs.getObject(c));
                }
                result.add(dy);
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
        return result.toArray(new DynamicObject[0]);
    }

    public void updateDatas(DynamicObject[] datas) {
        try (Connection conn = connect()) {
            for (DynamicObject dy : datas) {
                List<Object> params = new ArrayList<>(dy.values());
                params.add(dy.getLong("id"));
                prepare(conn, "UPDATE " + entityName + " SET " + String.join(" = ?, ", dy.keySet())
                        + " = ? WHERE id = ?", params).executeUpdate();
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Connection connect() throws SQLException {
        return DriverManager.getConnection(System.getProperty("wtc.db.url", "jdbc:h2:mem:wtc;DB_CLOSE_DELAY=-1"));
    }

    private static PreparedStatement prepare(Connection conn, String sql, List<Object> params) throws SQLException {
        PreparedStatement ps = conn.prepareStatement(sql);
        for (int i = 0; i < params.size(); i++) {
            ps.setObject(i + 1, params.get(i));
        }
        return ps;
    }
}
