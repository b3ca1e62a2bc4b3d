package kd.wtc.wtam.business.upgarde;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Test;

import kd.bos.schedule.TaskRunner;

public class AttConfirmDataStatusUpgradeTest {

    @Test
    public void marksBlankRecordsFromFileAndPeriod() throws Exception {
        // The stub service helper reads this property, so the task and the test use the same named
        // in-memory database; DB_CLOSE_DELAY=-1 keeps that database alive after the helper's
        // connections close.
        System.setProperty("wtc.db.url", "jdbc:h2:mem:test;DB_CLOSE_DELAY=-1");
        try (Connection conn = DriverManager.getConnection("jdbc:h2:mem:test"); Statement st = conn.createStatement()) {
            st.execute("RUNSCRIPT FROM 'classpath:/schema.sql'");
            st.execute("INSERT INTO wtp_attfile VALUES (10, 10, '-1', TRUE), (20, 20, '1', TRUE), (40, 40, '-1', FALSE)");
            st.execute("INSERT INTO wtp_perattperiod VALUES (100, '0'), (200, '1')");
            // Rows 1 to 5 leave datastatus out, while row 6 sets it to '1'. Files 10 and 40 both
            // have status '-1', but only file 10 is current. Period 100 has status '0'.
            st.execute("INSERT INTO wtam_attconrecord (id, attfile, perattperiod) VALUES"
                    + " (1, 10, 200), (2, 20, 100), (3, 20, 200), (4, 10, 100), (5, 40, 200)");
            st.execute("INSERT INTO wtam_attconrecord VALUES (6, 10, 100, '1')");

            TaskRunner.main(new String[]{AttConfirmDataStatusUpgrade.class.getName()});

            ResultSet rs = st.executeQuery("SELECT LISTAGG(datastatus) WITHIN GROUP (ORDER BY id) FROM wtam_attconrecord");
            rs.next();
            // Record 1 gets -1 from file 10, and record 2 gets 0 from period 100. Records 3 and 5
            // get 1. Record 4 gets -1 because its file outranks its period. Record 6 keeps its
            // '1'.
            assertEquals("-1,0,1,-1,1,1", rs.getString(1));
        }
    }
}
