/*
 * Backfills the data status of attendance confirmation records whose datastatus holds the blank
 * value. process reads the ids of those records and feeds them to batchUpdateDataStatus in slices of
 * 5000. Each slice reloads its records, looks up current attendance files with usable status -1
 * and personal attendance periods with business status 0, then marks every record DISCARD, INVALID
 * or EFFECT in that priority and saves the slice in one update. process reports success on every
 * path that finishes.
 */
package kd.wtc.wtam.business.upgarde;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;
import kd.wtc.wtbs.business.task.upgrade.AbstractWtcTaskUpgrade;
import kd.wtc.wtbs.business.util.WTCDynamicObjectUtils;
import kd.wtc.wtbs.business.web.attperiod.PerAttPeriodQueryServiceImpl;
import kd.wtc.wtbs.business.web.file.AttFileQueryServiceImpl;
import kd.wtc.wtbs.common.model.attfile.AttFileQueryParam;
import kd.wtc.wtbs.common.model.period.PerAttPeriod;
import kd.wtc.wtbs.common.model.period.PerAttPeriodQueryParam;
import kd.wtc.wtbs.common.util.WTCCollections;
import kd.wtc.wtbs.common.util.third.collect.Lists;
import kd.wtc.wtbs.common.util.third.collect.Sets;
import kd.wtc.wtp.common.enums.attconfirm.AttConfirmDataStatusEnum;

public class AttConfirmDataStatusUpgrade extends AbstractWtcTaskUpgrade {

    private static final Log LOG = LogFactory.getLog(AbstractWtcTaskUpgrade.class);

    /**
     * Shared by the id scan in process and by both the reload and the save in batchUpdateDataStatus,
     * all against wtam_attconrecord.
     */
    private static final HRBaseServiceHelper attConfirmRecordHelper = new HRBaseServiceHelper("wtam_attconrecord");

    @Override
    protected String getJobId() {
        return "4D7NT/JTJ62X";
    }

    @Override
    protected String getScheduleId() {
        return "4D7U02WO=244";
    }

    @Override
    protected boolean process() {
        // Declared before the try so the finally block can close the data set even when reading
        // rows throws.
        DataSet attConfirmRecordDataSet = null;
        List<Long> updateIdList = null;
        try {
            attConfirmRecordDataSet = attConfirmRecordHelper.queryDataSet("wtam_attconrecord", "id",
                    new QFilter[]{new QFilter("datastatus", "=", " ")});
            // A null data set means there is nothing to upgrade, which counts as success.
            if (attConfirmRecordDataSet == null) {
                return true;
            }
            // Counting runs on a copy so the original keeps its rows for the loop below; the count
            // only presizes the id list, e.g. 12000 matches give a list with room for 12000.
            DataSet countDs = attConfirmRecordDataSet.copy();
            int count = countDs.count("id", false);
            countDs.close();
            updateIdList = Lists.newArrayListWithExpectedSize(count);
            while (attConfirmRecordDataSet.hasNext()) {
                Row row = attConfirmRecordDataSet.next();
                updateIdList.add(row.getLong("id"));
            }
        } finally {
            if (attConfirmRecordDataSet != null) {
                attConfirmRecordDataSet.close();
            }
        }

        // No blank records, so no slice work is needed.
        if (WTCCollections.isEmpty(updateIdList)) {
            return true;
        }

        // Slicing keeps each IN filter and each update bounded: 12000 ids become slices of 5000,
        // 5000 and 2000, each handled by its own call.
        List<List<Long>> updateIdListSplit = Lists.partition(updateIdList, 5000);
        for (List<Long> idsList : updateIdListSplit) {
            batchUpdateDataStatus(idsList);
        }
        return true;
    }

    /**
     * Sets datastatus on one slice of records and saves them; it relies on process having selected
     * only blank-status ids.
     */
    private boolean batchUpdateDataStatus(List<Long> idsList) {

        // 按 id 查询数据状态为空的考勤确认记录
        String idKey = "id";
        String attfileKey = "attfile";
        String periodKey = "perattperiod";
        String datastatusKey = "datastatus";
        // Reloads the records by id so that the file and period references can be read and
        // datastatus written back on the same objects.
        DynamicObject[] attConfirmRecordDys = attConfirmRecordHelper.query(
                String.join(", ",
                        Lists.newArrayList(idKey, attfileKey, periodKey, datastatusKey))
                , new QFilter[]{new QFilter(idKey, "in", idsList)});

        // Ids that no longer match any record leave the slice with nothing to do.
        if (attConfirmRecordDys == null || attConfirmRecordDys.length == 0) {
            return true;
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("AttConfirmDataStatusUpgrade.process allRecord count : "
                    + attConfirmRecordDys.length);
        }
        // 可用状态为 -1 的当前考勤档案，对应记录置为废弃
        Set<Long> attFileIds = Arrays.stream(attConfirmRecordDys)
                .map(dy -> WTCDynamicObjectUtils.getBaseDataId(dy, attfileKey))
                .collect(Collectors.toSet());
        // Only current file versions with usable status -1 are requested, restricted to the files
        // referenced by this slice.
        AttFileQueryParam attFileQueryParam = new AttFileQueryParam(false);
        attFileQueryParam.setUsableStatus(Sets.newHashSet("-1"));
        attFileQueryParam.setSetBoIds(attFileIds);
        attFileQueryParam.setBeCurrent(Boolean.TRUE);
        List<DynamicObject> attFileDys = AttFileQueryServiceImpl.getInstance()
                .queryAttFiles(attFileQueryParam);
        // A record is discarded when its attfile id appears among the ids of the returned file
        // objects.
        List<Long> discardFileIds = attFileDys.stream()
                .map(dy -> dy.getLong("id"))
                .collect(Collectors.toList());

        if (LOG.isDebugEnabled()) {
            LOG.debug("AttConfirmDataStatusUpgrade.process discardFileIds count : "
                    + discardFileIds.size());
        }

        // 业务状态为 0 的人员考勤期间，对应记录置为无效
        List<Long> perAttPeriodIds = Arrays.stream(attConfirmRecordDys)
                .map(dy -> WTCDynamicObjectUtils.getBaseDataId(dy, periodKey))
                .distinct()
                .collect(Collectors.toList());
        // Periods are filtered by the slice's distinct period ids and business status 0.
        PerAttPeriodQueryParam queryParam = new PerAttPeriodQueryParam(false);
        queryParam.setExtendQFilter(new QFilter("id", "in", perAttPeriodIds));
        queryParam.setBusiStatus("0");
        List<PerAttPeriod> perAttPeriodList = PerAttPeriodQueryServiceImpl.getInstance()
                .queryPerAttPeriodEntity(queryParam);

        List<Long> invalidPerAttPeriodIds = perAttPeriodList.stream()
                .map(PerAttPeriod::getPrimaryId)
                .collect(Collectors.toList());
        if (LOG.isDebugEnabled()) {
            LOG.debug("AttConfirmDataStatusUpgrade.process invalidPerAttPeriodIds count : "
                    + invalidPerAttPeriodIds.size());
        }

        // 赋值数据状态
        for (DynamicObject recordDy : attConfirmRecordDys) {
            if (discardFileIds.contains(WTCDynamicObjectUtils.getBaseDataId(recordDy, attfileKey))){
                recordDy.set(datastatusKey, AttConfirmDataStatusEnum.DISCARD.getCode());
            } else if (invalidPerAttPeriodIds.contains(WTCDynamicObjectUtils.getBaseDataId(recordDy, periodKey))) {
                recordDy.set(datastatusKey, AttConfirmDataStatusEnum.INVALID.getCode());
            } else {
                recordDy.set(datastatusKey, AttConfirmDataStatusEnum.EFFECT.getCode());
            }
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("AttConfirmDataStatusUpgrade.process updateRecord count : "
                    + attConfirmRecordDys.length);
        }
        // Every record of the slice is written in one call, after all of their statuses have been
        // assigned.
        attConfirmRecordHelper.updateDatas(attConfirmRecordDys);
        return false;
    }


}
