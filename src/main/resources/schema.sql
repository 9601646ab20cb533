create table sys_system (
	id_ varchar(64) primary key,
	name_ varchar(128),
	alias_ varchar(64),
	biz_form_data_ varchar(2000)
);
