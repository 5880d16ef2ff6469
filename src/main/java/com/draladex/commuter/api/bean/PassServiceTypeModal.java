/*
 * Holds the list of pass service types, each a name and numeric id, together with the reply's
 * status code and message.
 */
package com.draladex.commuter.api.bean;

import java.util.ArrayList;

public class PassServiceTypeModal {
    public int StatusCode;
    public String Message;

    public ArrayList<PassServiceType> Data = new ArrayList<PassServiceType>();

    public ArrayList<PassServiceType> getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public class PassServiceType{
        public String ServiceName;
        public int ServiceTypeID;

        public String getServiceName() {
            return ServiceName;
        }

        public int getServiceTypeID() {
            return ServiceTypeID;
        }

        /**
         * Returns only the name, so anything displaying the object through toString shows the
         * service name; when the name is null this returns null.
         */
        @Override
        public String toString() {
            return getServiceName();
        }
    }
}
