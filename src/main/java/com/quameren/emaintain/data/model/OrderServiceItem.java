package com.quameren.emaintain.data.model;

import java.io.Serializable;

public class OrderServiceItem implements Serializable {

	private static final long serialVersionUID = 1L;
}
