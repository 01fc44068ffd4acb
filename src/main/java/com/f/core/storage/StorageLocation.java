package com.f.core.storage;

/**
 * Holds the values indicating the location of the storage
 */
public enum StorageLocation {
	/**
	 * Data is stored internally
	 */
	INTERNAL( 0 ),

	/**
	 * Data is stored externally
	 */
	EXTERNAL( 1 ),

    /**
     * Data is stored in both internal and external storage
     */
    INTERNAL_EXTERNAL( 2 );

	/**
	 * Fixed numeric code of each location: 0, 1 or 2, set once in the constructor.
	 */
	private final int code;

	StorageLocation( final int code ) {
		this.code = code;
	}
}
