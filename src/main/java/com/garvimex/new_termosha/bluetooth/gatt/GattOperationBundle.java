package com.garvimex.new_termosha.bluetooth.gatt;

import com.garvimex.new_termosha.bluetooth.gatt.operations.GattOperation;

import java.util.ArrayList;
import java.util.List;

/**
 * Operations that belong together, in the order they were added.
 */
public class GattOperationBundle {

    private final List<GattOperation> mOperations = new ArrayList<>();

    public void addOperation(GattOperation operation) {
        mOperations.add(operation);
    }
}
