package kd.wtc.wtp.common.enums.attconfirm;

/**
 * The data status of an attendance confirmation record.
 */
public enum AttConfirmDataStatusEnum {

    EFFECT("1"), INVALID("0"), DISCARD("-1");

    private final String code;

    AttConfirmDataStatusEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
