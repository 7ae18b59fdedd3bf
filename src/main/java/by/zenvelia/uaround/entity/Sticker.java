package by.zenvelia.uaround.entity;

import by.zenvelia.uaround.utils.Enums;

/**
 * A sticker of the picker. code is what a STICKER message carries as its body; operation is the
 * paid operation the sticker costs, null for a free one.
 */
public class Sticker {

    private final String code;
    private final Enums.OPERATION operation;

    public Sticker(String code, Enums.OPERATION operation) {
        this.code = code;
        this.operation = operation;
    }

    public String getCode() {
        return code;
    }

    public Enums.OPERATION getOperation() {
        return operation;
    }
}
