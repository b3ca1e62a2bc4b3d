CREATE TABLE wtam_attconrecord (id BIGINT PRIMARY KEY, attfile BIGINT, perattperiod BIGINT, datastatus VARCHAR(10) DEFAULT ' ');
-- Attendance file versions; a record's attfile is the boid of a file, which is the id of its current version.
CREATE TABLE wtp_attfile (id BIGINT PRIMARY KEY, boid BIGINT, usablestatus VARCHAR(10), iscurrentversion BOOLEAN);
CREATE TABLE wtp_perattperiod (id BIGINT PRIMARY KEY, busistatus VARCHAR(10));
