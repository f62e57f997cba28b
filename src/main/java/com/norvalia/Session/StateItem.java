/*
 * Immutable pair of a state's id and name; StateAdapter shows the name, and here the id is only
 * stored and returned.
 */
package com.norvalia.Session;

/**
 * One entry of the state list (StateInfo table).
 */
public class StateItem {

    private final String stateId;
    private final String stateName;

    public StateItem(String stateId, String stateName) {
        this.stateId = stateId;
        this.stateName = stateName;
    }

    public String getStateId() {
        return stateId;
    }

    public String getStateName() {
        return stateName;
    }
}
