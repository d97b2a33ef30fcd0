/*
 * Carries the current time as an unparsed string and is filled as the data of
 * GetCurretDateTimeResp.
 */
package com.peltano.it.shennan.model.general;

import java.io.Serializable;

public class CurretDateTime implements Serializable {
    
    public String CurrentTime;

}
