/*
 * Request body that nests the registration code one level down, as registration.code, through an
 * inner holder class.
 */
package com.zenvovan.timemachineandroid.network.servicerequest;

public class RegistrationServiceRequest extends BaseServiceRequest{

	class RegistrationCode {
		public String code;

        public RegistrationCode(String code) {
            this.code = code;
        }
    }

    public RegistrationCode registration;

    public RegistrationServiceRequest(String code) {
        this.registration = new RegistrationCode(code);
    }
}
